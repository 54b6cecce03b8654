/*
 * Relays each response it receives straight to the wrapped callback without changing it.
 */
package com.a51.fo.f.treasure;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;

final class ExchangeForwardingCallback extends ResponseCallback {

    final ResponseCallback delegate;

    ExchangeForwardingCallback(ResponseCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onResult(ApiResponse response) {
        // There is no null check here, so the delegate passed at construction must be non-null.
        delegate.onResult(response);
    }
}
