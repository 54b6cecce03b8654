/*
 * Handles the reply to a login request from FOLoginActivity. Errno 0 calls the activity's
 * onLoginSuccess, and any other value shows the server's error text as an error toast.
 */
package com.a51.fo.activity;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;

final class LoginResultCallback extends ResponseCallback {

    LoginResultCallback(final FOLoginActivity la) {
        this.activity = la;
    }

    @Override
    public final void onResult(final ApiResponse rsp) {
        if (rsp.errno == 0) {
            activity.onLoginSuccess();
        } else {
            ToastUtil.showError(this.activity, rsp.error);
        }
    }

    final FOLoginActivity activity;
}
