/*
 * Turns a JSON HTTP reply into an ApiResponse for a ResponseCallback. A transport failure becomes
 * code 10001 with the HTTP status and raw body attached. A parsed reply takes its code from
 * "state" and its message from "desc".
 */
package com.a51.fo.f.treasure;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;
import com.logger.core.Logger;

import org.json.JSONObject;

final class MobileBindJsonHandler extends com.loopj.android.http.JsonHttpResponseHandler {
	final ResponseCallback callback;

	MobileBindJsonHandler(ResponseCallback resultCallback) {
		callback = resultCallback;
	}

	@Override
	public final void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseBody,
			Throwable error) {
		ApiResponse resp = new ApiResponse(10001, "网络异常");
		resp.httpCode = statusCode;
		resp.tag = responseBody;
		if (callback != null)
			callback.onResult(resp);
	}

	@Override
	public final void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, final JSONObject response) {
		Logger.debug(response.toString());
		int errno = 11001;
		String error = "返回数据格式异常,解析失败";

		try {
			errno = response.getInt("state");
			error = response.getString("desc");
		}
		catch (final Exception e) {
			// A missing or unreadable state or desc resets the code to 11001, and the message
			// stays the default parse-failure text.
			errno = 11001;
		}

		// The server reports success as state 99; mapping it to 0 matches the errno == 0 success
		// test used by the result handlers.
		if (errno == 99) {
			errno = 0;
		}
		ApiResponse resp = new ApiResponse(errno, error, (byte) 0);
		callback.onResult(resp);
	}
}
