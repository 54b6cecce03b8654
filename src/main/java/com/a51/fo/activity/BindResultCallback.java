/*
 * Handles the reply to a phone-binding request. On success it shows a confirmation and refreshes
 * the user info, and BindSuccessCallback then closes the bind activity when that refresh replies.
 */
package com.a51.fo.activity;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.account.PassportApi;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;

final class BindResultCallback extends ResponseCallback {

    BindResultCallback(
                       final FOMobileBindActivity ba) {
        this.activity = ba;
    }

    @Override
    public final void onResult(final ApiResponse rsp) {
        // A non-zero errno shows the server's error text and leaves the bind activity open.
        if (rsp.errno == 0) {
            ToastUtil.showSuccess(this.activity, "绑定成功");
            PassportApi.refreshUserInfo(new BindSuccessCallback(this));
        } else {
            ToastUtil.showError(this.activity, rsp.error);
        }
    }

    final FOMobileBindActivity activity;

}
