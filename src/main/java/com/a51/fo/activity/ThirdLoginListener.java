/*
 * Any click starts a QQ login for the login activity, with an AuthLoginCallback bound to the same
 * activity and null as the third argument.
 */
package com.a51.fo.activity;

import android.view.View;

import com.a51.fo.account.QqLogin;

final class ThirdLoginListener implements View.OnClickListener {
    final FOLoginActivity activity;

    ThirdLoginListener(FOLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new QqLogin().login(activity, new AuthLoginCallback(activity), null);
    }
}
