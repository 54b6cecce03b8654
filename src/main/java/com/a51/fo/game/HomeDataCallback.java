/*
 * Splits the home-screen response into advert entries from adv_imgs and games from hot_game, and
 * passes both lists to onListsLoaded.
 */
package com.a51.fo.game;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.DownloadActionHandler;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.JsonHelper;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 精彩应用信息后处理
 */
final class HomeDataCallback extends ResponseCallback {

	final DownloadActionHandler callback;
	
	HomeDataCallback(DownloadActionHandler callback){
		this.callback = callback;
	}
	
	@Override
	public final void onResult(ApiResponse response) {
		boolean status = false;
		ArrayList advs = new ArrayList(); 
		ArrayList games = new ArrayList(); 

		if(response.errno == 0){
			JSONArray advsJsonArray = JsonHelper.getJSONArray(response.jsonData, "adv_imgs");
			JSONArray gamesJsonArray = JsonHelper.getJSONArray(response.jsonData, "hot_game");
			
			advs = GameApi.parseAdvs(advsJsonArray);
			games = GameApi.parseGames(gamesJsonArray);
			// Success depends only on errno being 0, not on either list having entries; on error
			// both lists stay empty.
			status = true;
		}
		callback.onListsLoaded(status, advs, games);
	}

}
