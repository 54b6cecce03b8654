/*
 * Reports the code request result for FOFindPasswordActivity as a toast: a fixed success text when
 * errno is 0, otherwise the server's error text. It changes no other state.
 */
package com.a51.fo.activity.my;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;

final class SendCodeCallback extends ResponseCallback {
    final FOFindPasswordActivity activity;

    SendCodeCallback(FOFindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ApiResponse response) {
        if (response.errno == 0) {
            ToastUtil.showSuccessToast(activity, "\u77ed\u4fe1\u53d1\u9001\u6210\u529f");
        } else {
            ToastUtil.showErrorToast(activity, response.error);
        }
    }
}
