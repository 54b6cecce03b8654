/*
 * Chains a second request after an earlier one. When the earlier response succeeds, its JSON
 * payload is posted with the html and activity id, and the caller hears only the final reply
 * through ShareReportCallback. An earlier failure goes straight to the caller.
 */
package com.a51.fo.f.treasure;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.HttpClient;

import java.util.HashMap;

import org.json.JSONObject;

final class ShareActivityCallback extends ResponseCallback {
	final int activityId;
	final String html;
	final ResponseCallback callback;

	ShareActivityCallback(int qId, String h, ResponseCallback c) {
		activityId = qId;
		html = h;
		callback = c;
	}

	@Override
	public final void onResult(ApiResponse resp) {
		if (resp.errno == 0) {
			// the uploaded image data is reported together with the share
			JSONObject images = resp.jsonData;
			HashMap<String, String> param = new HashMap<String, String>();
			param.put("images", images.toString());
			param.put("html", html);
			param.put("activity", String.valueOf(activityId));
			HttpClient.post("http://api.example/yydbapp/addshare/", param,
					new ShareReportCallback(callback));
		} else
			callback.onResult(resp);
	}
}
