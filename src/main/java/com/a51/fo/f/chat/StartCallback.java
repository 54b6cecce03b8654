/*
 * On a successful reply (errno 0) it connects the shared ChatClient instance; any other reply is
 * ignored.
 */
package com.a51.fo.f.chat;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;

final class StartCallback extends ResponseCallback
{
	@Override
	public final void onResult(ApiResponse data)
	{
		if (data.errno == 0)
		{
			ChatClient.getInstance().connect();
		}
	}
}
