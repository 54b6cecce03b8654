/*
 * Keeps chat settings in static fields and fetches the chat config with a user-signed request.
 * start and login differ only in the callback that ConfigCallback receives; LoginCallback logs the
 * ChatClient in on errno 0.
 */
package com.a51.fo.f.chat;

import com.a51.fo.account.RequestSigner;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.HttpClient;
import com.logging.core.Logger;

import java.util.Map;

public final class ChatConfig
{
	public static String chatUid;
	public static String chatToken;
	public static String configUrl;
	public static String serviceUrl;

	public static void start()
	{
		Logger.debug("onsocket?", new Object[0]);
		fetchConfig(new StartCallback());
	}

	private static void fetchConfig(ResponseCallback callback)
	{
		String requestUrl = "https://game.example/chat/IMConfig/";
		// Starts as null; the map returned by RequestSigner.signWithUser is the one sent.
		Map<String, String> map = null;
		map = RequestSigner.signWithUser(map);
		HttpClient.request(requestUrl, map, new ConfigCallback(callback));
	}

	public static void login()
	{
		fetchConfig(new LoginCallback());
	}
}
