/*
 * Parses the list array of a news response through GameApi.parseNews and reports it to
 * onListUpdated, with status true whenever errno is 0 and an empty list otherwise.
 */
package com.a51.fo.game;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.DownloadActionHandler;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.JsonHelper;

import java.util.ArrayList;

import org.json.JSONArray;

final class NewsCallback extends ResponseCallback {

	final DownloadActionHandler callback;
	
	NewsCallback(DownloadActionHandler callback){
		this.callback = callback;
	}
	
	@Override
	public final void onResult(ApiResponse response) {
		boolean status = false;
		ArrayList news = new ArrayList();
		if(response.errno == 0){
			JSONArray newsArray = JsonHelper.getJSONArray(response.jsonData, "list");
			news = GameApi.parseNews(newsArray);
			status = true;
		}
		
		callback.onListUpdated(status, news);
	}

}
