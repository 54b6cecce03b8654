/*
 * Handles the passport reply to the third-party login started by AuthLoginCallback, and reaches
 * the login activity through that owner.
 */
package com.a51.fo.activity;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;

final class AuthResultCallback extends ResponseCallback {

    AuthResultCallback(
                       final AuthLoginCallback lc) {
        this.owner = lc;
    }

    @Override
    public final void onResult(final ApiResponse rsp) {
        // An errno of 0 hands control to the activity; any other value shows the server's error
        // text after a fixed failure prefix.
        if (rsp.errno == 0) {
            owner.activity.onLoginSuccess();
        } else {
            ToastUtil.showError(this.owner.activity, "登录失败 " + rsp.error);
        }
    }

    final AuthLoginCallback owner;
}
