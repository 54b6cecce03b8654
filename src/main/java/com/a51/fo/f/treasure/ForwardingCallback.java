/*
 * Passes each result it receives, unchanged, to the callback given at construction.
 */
package com.a51.fo.f.treasure;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;

final class ForwardingCallback extends ResponseCallback {
	final ResponseCallback callback;

	ForwardingCallback(ResponseCallback resultCallback) {
		callback = resultCallback;
	}

	@Override
	public final void onResult(ApiResponse resp) {
		callback.onResult(resp);
	}
}
