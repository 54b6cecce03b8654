/*
 * Handles the reply to a phone-number login. On errno 0 it tells the application of the login,
 * shows a success toast, sets RESULT_OK and finishes, so the starting activity receives the
 * result. On failure it shows the server's error and stays open.
 */
package com.a51.fo.activity;

import android.app.Activity;

import com.a51.fo.FOApplication;
import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;

final class MobileLoginCallback extends ResponseCallback {

    MobileLoginCallback(final FOLoginMobileActivity ma) {
        this.activity = ma;
    }

    @Override
    public final void onResult(final ApiResponse rsp) {
        if (rsp.errno == 0) {
            FOApplication.onLogin();
            ToastUtil.showSuccess(this.activity, "登录成功");
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        } else {
            ToastUtil.showError(this.activity, rsp.error);
        }
    }

    final FOLoginMobileActivity activity;

}
