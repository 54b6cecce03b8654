/*
 * Rewrites an exchange result for the callback held by a CheckThenExchangeCallback. Errno 1
 * becomes a new response with errno 0, and any other response passes through.
 */
package com.a51.fo.f.treasure;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;

final class ExchangeResultCallback extends ResponseCallback {

    final CheckThenExchangeCallback parent;

    ExchangeResultCallback(CheckThenExchangeCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onResult(ApiResponse response) {
        // Only errno 1 is rewritten. Errno 0 or any other code reaches the caller as it is.
        if (response.errno == 1) {
            ApiResponse successfulResponse = new ApiResponse(0, "参与成功", (byte) 0);
            parent.callback.onResult(successfulResponse);
        } else {
            parent.callback.onResult(response); // otherwise just return exchange's response
        }
    }
}
