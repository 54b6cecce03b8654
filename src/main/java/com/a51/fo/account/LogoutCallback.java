/*
 * Adapts the logout reply: errno 20020 is rewritten to 0 to signal success, and any other code
 * keeps its errno but gets a retry message.
 */
package com.a51.fo.account;

import com.a51.fo.callback.ResponseCallback;
import com.logging.core.Logger;

final class LogoutCallback extends ResponseCallback {

    final ResponseCallback callback;

    LogoutCallback(ResponseCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onResult(ApiResponse status) {
        Logger.e(status.toString());
        if (status.errno == 20020) {
            status.errno = 0;
        } else {
            status.error = "退出失败,请重试";
        }
        if (callback != null) {
            callback.onResult(status);
        }
    }
}
