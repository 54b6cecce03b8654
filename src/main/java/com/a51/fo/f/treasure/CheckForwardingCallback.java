/*
 * Wraps another response callback and hands every result to it unchanged, adding no handling of
 * its own.
 */
package com.a51.fo.f.treasure;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;

final class CheckForwardingCallback extends ResponseCallback {

    final ResponseCallback delegate;

    CheckForwardingCallback(ResponseCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onResult(ApiResponse response) {
        // The same response object is forwarded, so the delegate sees the original errno.
        this.delegate.onResult(response);
    }
}
