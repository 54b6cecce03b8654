/*
 * Reports the outcome of the entry request started by JoinClickListener as a toast, using that
 * listener's adapter context: errno 0 gives a success toast, and any other value shows the
 * response's error text.
 */
package com.a51.fo.adapter;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;

final class JoinResultCallback extends ResponseCallback {
    final JoinClickListener listener;

    JoinResultCallback(JoinClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(ApiResponse response) {
        if (response.errno == 0) {
            ToastUtil.showSuccess(listener.adapter.context, "闪购成功");
        } else {
            ToastUtil.showError(listener.adapter.context, response.error);
        }
    }
}
