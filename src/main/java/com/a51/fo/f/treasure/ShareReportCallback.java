/*
 * Hands the reply of the share post to the caller's callback without checking or changing it.
 */
package com.a51.fo.f.treasure;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;

final class ShareReportCallback extends ResponseCallback {
	final ResponseCallback callback;

	ShareReportCallback(ResponseCallback resultCallback) {
		callback = resultCallback;
	}

	@Override
	public final void onResult(ApiResponse apiResponse) {
		callback.onResult(apiResponse);
	}
}
