/*
 * On a successful password reset, logs out and lets ResetFinishCallback close
 * FOFindPasswordActivity. On failure it shows the server error and keeps the screen open.
 */
package com.a51.fo.activity.my;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.account.PassportApi;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;

final class ResetPasswordCallback extends ResponseCallback {
    final FOFindPasswordActivity activity;

    ResetPasswordCallback(FOFindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ApiResponse response) {
        if (response.errno == 0) {
            PassportApi.logout(new ResetFinishCallback(this));
        } else {
            ToastUtil.showErrorToast(activity, response.error);
        }
    }
}
