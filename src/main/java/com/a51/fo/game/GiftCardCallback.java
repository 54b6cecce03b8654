/*
 * Reports a gift card request to onMessage: on success the card value from the response, null when
 * absent, with status true; otherwise the server's error text with status false.
 */
package com.a51.fo.game;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.DownloadActionHandler;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.JsonHelper;
import com.logging.core.Logger;

final class GiftCardCallback extends ResponseCallback {

	final DownloadActionHandler callback;
	
	GiftCardCallback(DownloadActionHandler callback){
		this.callback = callback;
	}
	
	@Override
	public final void onResult(ApiResponse response) {
		boolean status = false;
		String msg = "";
		if(response.errno == 0){
			status = true;
			msg = JsonHelper.getString(response.jsonData, "card", null);
		}else {
			status = false;
			msg = response.error;
		}
		Logger.debug("status:" + status, new Object[0]);
		
		callback.onMessage(status, msg);
	}

}
