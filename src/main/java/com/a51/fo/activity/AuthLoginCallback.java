/*
 * Runs when a third-party authorization completes. It shows a progress message on the login
 * activity and passes the returned map to the passport third-party login, whose reply goes to
 * AuthResultCallback.
 */
package com.a51.fo.activity;

import com.a51.fo.account.PassportApi;
import com.a51.fo.callback.LoginCallback;
import com.a51.fo.helper.ToastUtil;

import java.util.Map;

final class AuthLoginCallback extends LoginCallback {

    AuthLoginCallback(
                      final FOLoginActivity la) {
        this.activity = la;
    }

    @Override
    public final void onComplete(final Map m) {
        ToastUtil.showProgress(this.activity, "授权登录中…");
        PassportApi.loginWithThirdParty(m, new AuthResultCallback(this));
    }

    final FOLoginActivity activity;
}
