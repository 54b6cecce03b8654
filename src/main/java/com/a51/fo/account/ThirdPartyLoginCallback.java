/*
 * Wraps a caller's callback for a login response: errno 0 goes to PassportApi.handleLoginResult,
 * and any other errno goes unchanged to the wrapped callback, if there is one.
 */
package com.a51.fo.account;

import com.a51.fo.callback.ResponseCallback;

final class ThirdPartyLoginCallback extends ResponseCallback {

    final ResponseCallback callback;

    ThirdPartyLoginCallback(ResponseCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onResult(ApiResponse apiRequest) {
        if (apiRequest.errno == 0) {
            PassportApi.handleLoginResult(apiRequest, callback);
        } else {
            if (callback != null) {
                callback.onResult(apiRequest);
            }
        }
    }

}
