/*
 * Completion callback for a pull-to-refresh on FOMyFragment: whatever the result, it redraws the
 * user info and then ends the refresh.
 */
package com.a51.fo.fragment;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;

final class PtrRefreshCallback extends ResponseCallback {
	final PtrRefreshHandler handler;

	PtrRefreshCallback(PtrRefreshHandler ptrRefreshHandlerr) {
		this.handler = ptrRefreshHandlerr;
	}

	public void onResult(ApiResponse apiResponse) {
		this.handler.fragment.refreshUserInfo();
		// Must run on every result, or the pull-to-refresh layout stays in its refreshing state.
		this.handler.fragment.refreshLayout.refreshComplete();
	}
}
