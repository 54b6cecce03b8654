/*
 * Passes every response, success or error, to PassportApi.handleLoginResult together with the
 * wrapped callback.
 */
package com.a51.fo.account;

import com.a51.fo.callback.ResponseCallback;

final class LoginRefreshCallback extends ResponseCallback {

    final ResponseCallback callback;

    LoginRefreshCallback(ResponseCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onResult(ApiResponse apiRequest) {
        PassportApi.handleLoginResult(apiRequest, callback);
    }
}
