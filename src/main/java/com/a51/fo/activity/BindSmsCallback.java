/*
 * Reports the result of sending the binding SMS code as a toast on the bind activity. Errno 0
 * gives a success message, any other value gives the server's error text, and nothing else
 * changes.
 */
package com.a51.fo.activity;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;

final class BindSmsCallback extends ResponseCallback {

    BindSmsCallback(
                    final FOMobileBindActivity ba) {
        this.activity = ba;
    }

    @Override
    public final void onResult(final ApiResponse rsp) {
        if (rsp.errno == 0) {
            ToastUtil.showSuccess(this.activity, "短信发送成功");
        } else {
            ToastUtil.showError(this.activity, rsp.error);
        }
    }

    final FOMobileBindActivity activity;
}
