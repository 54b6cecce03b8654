/*
 * Handles the reply to a phone confirmation request on FOMobileConfirmActivity. On success it
 * chains to a user info refresh, and ConfirmSuccessCallback uses that refresh's reply to close the
 * activity.
 */
package com.a51.fo.activity;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.account.PassportApi;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;

final class ConfirmVerifyCallback extends ResponseCallback {

    ConfirmVerifyCallback(
                          final FOMobileConfirmActivity ca) {
        this.activity = ca;
    }

    @Override
    public final void onResult(final ApiResponse rsp) {
        // The progress indicator is dismissed first, so it goes away on both success and failure.
        ToastUtil.dismissProgress();
        if (rsp.errno == 0) {
            ToastUtil.showSuccess(this.activity, "验证成功");
            PassportApi.refreshUserInfo(new ConfirmSuccessCallback(this));
        } else {
            ToastUtil.showError(this.activity, rsp.error);
        }
    }

    final FOMobileConfirmActivity activity;

}
