/*
 * Wraps another response callback. On a successful reply (errno 0) it copies the url, uid, token
 * and serviceURL fields from the JSON into ChatConfig's static fields, and then passes the same
 * response on to the wrapped callback.
 */
package com.a51.fo.f.chat;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.JsonHelper;

final class ConfigCallback extends ResponseCallback
{
	final ResponseCallback callback;

	ConfigCallback(ResponseCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public final void onResult(ApiResponse data)
	{
		// On a nonzero errno nothing is stored and the wrapped callback is never called.
		if (data.errno == 0)
		{
			ChatConfig.configUrl  = JsonHelper.getString(data.jsonData, "url", null);
			ChatConfig.chatUid    = JsonHelper.getString(data.jsonData, "uid", null);
			ChatConfig.chatToken  = JsonHelper.getString(data.jsonData, "token", null);
			ChatConfig.serviceUrl = JsonHelper.getString(data.jsonData, "serviceURL", null);
			
			callback.onResult(data);
		}
	}
}
