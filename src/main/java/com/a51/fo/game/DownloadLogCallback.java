/*
 * Handles the reply to a download report by writing the response's error text to the debug log and
 * nothing else.
 */
package com.a51.fo.game;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;
import com.logging.core.Logger;

/**
 * 报告服务器，第三方应用程序已下载后处理
 */
final class DownloadLogCallback extends ResponseCallback {

	
	DownloadLogCallback(){
	}
	
	@Override
	public final void onResult(ApiResponse response) {
		Logger.debug(response.error, new Object[0]);
	}

}
