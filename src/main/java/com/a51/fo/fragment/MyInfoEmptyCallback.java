/*
 * Callback for MyInfoResponseHandler that ignores the API result and always asks FOMyFragment to
 * query the score, reaching it through handler, runnable and fragment.
 */
package com.a51.fo.fragment;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;

final class MyInfoEmptyCallback extends ResponseCallback {
	final MyInfoResponseHandler handler;

	MyInfoEmptyCallback(MyInfoResponseHandler myInfoResponseHandler) {
		this.handler = myInfoResponseHandler;
	}

	public void onResult(ApiResponse apiResponse) {
		this.handler.runnable.fragment.queryScore();
	}
}
