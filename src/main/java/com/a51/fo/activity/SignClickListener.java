/*
 * Handles taps on the sign-in button: if the activity's lastSignDay is 0 it sends a signed GET
 * request whose reply goes to SignCallback, and if it is 1 it marks the button as already signed
 * and disables it.
 */
package com.a51.fo.activity;

import android.view.View;

import com.a51.fo.account.RequestSigner;
import com.a51.fo.helper.HttpClient;
import com.loopj.android.http.RequestParams;

final  class SignClickListener  implements  View.OnClickListener {

    final FOSignActivity activity;

    SignClickListener(FOSignActivity activity){
        this.activity=activity;
    }
    @Override
    public final void onClick(View view) {
        // Only 0 and 1 are handled; any other value makes a tap do nothing.
        if (activity.lastSignDay == 0) {
            String url = "https://my.portal.example/signin/signinact2/?datafrom=fromapp";
            RequestParams params = new RequestParams(RequestSigner.signWithUser(null));
            HttpClient.get(url, params, new SignCallback(this));
        } else if (activity.lastSignDay == 1) {
            activity.signButton.setText("今日已签到");
            // Once the button is no longer clickable, later taps do not reach this listener.
            activity.signButton.setClickable(false);
        }
    }
}
