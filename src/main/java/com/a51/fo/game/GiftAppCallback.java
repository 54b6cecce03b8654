/*
 * Parses a gift app list response with GameApi.parseGifts and passes a status flag and the list to
 * the handler's onListLoaded.
 */
package com.a51.fo.game;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.DownloadActionHandler;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.JsonHelper;
import com.logging.core.Logger;

import java.util.ArrayList;

import org.json.JSONArray;

final class GiftAppCallback extends ResponseCallback {

	final DownloadActionHandler callback;
	
	GiftAppCallback(DownloadActionHandler callback){
		this.callback = callback;
	}
	
	@Override
	public final void onResult(ApiResponse response) {
		boolean status = false;
		ArrayList gifts = new ArrayList();
		// On an error code the handler is still called, with status false and an empty list; on
		// success status is true even when the list is empty.
		if(response.errno == 0){
			JSONArray giftsJsonArray = JsonHelper.getJSONArray(response.jsonData, "list");
			Logger.debug(giftsJsonArray.toString(), new Object[0]);
			Logger.debug(response.jsonData.toString(), new Object[0]);
			gifts = GameApi.parseGifts(giftsJsonArray);
			status = true;
		}
		Logger.debug("status:" + status, new Object[0]);
		
		callback.onListLoaded(status, gifts);
	}

}
