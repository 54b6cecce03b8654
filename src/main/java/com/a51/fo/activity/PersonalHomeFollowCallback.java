/*
 * Handles the reply to a follow request from the personal home page. The server's message is shown
 * as a toast in both cases. On errno 0 the loveTab text is also turned to the login_register_gray
 * colour.
 */
package com.a51.fo.activity;

import android.support.v4.content.ContextCompat;

import com.a51.fo.R;
import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;

final  class PersonalHomeFollowCallback extends ResponseCallback {

    final FOPersonalHomePageActivity activity;

    PersonalHomeFollowCallback(FOPersonalHomePageActivity activity){
        this.activity=activity;
    }
    @Override
    public final void onResult(ApiResponse apiResp) {
        if (apiResp.errno == 0) {
            ToastUtil.showToast(activity, apiResp.error);
            activity.loveTab.setTextColor(ContextCompat.getColor(activity,R.color.login_register_gray));
        } else {
            ToastUtil.showToast(activity, apiResp.error);
        }
    }
}
