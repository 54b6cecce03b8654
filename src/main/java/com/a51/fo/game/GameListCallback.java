/*
 * Parses one page of a game-list response and passes the games and page numbers to
 * onGamePageLoaded; a nonzero errno reports false, zero for both page numbers and an empty list.
 */
package com.a51.fo.game;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.DownloadActionHandler;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.JsonHelper;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 应用信息地址后处理。
 * @see com.a51.fo.game.GameApi#loadGamePage(int, com.a51.fo.callback.DownloadActionHandler)
 */
final class GameListCallback extends ResponseCallback {

	final int page;
	final DownloadActionHandler callback;
	
	GameListCallback(int page, DownloadActionHandler callback){
		this.page = page;
		this.callback = callback;
	}
	
	@Override
	public final void onResult(ApiResponse response) {
		boolean status = false;
		int pages = 0;
		int lastPage = 0;
		ArrayList games = new ArrayList();
		
		if(response.errno == 0){
			pages = JsonHelper.getInt(response.jsonData, "pages", 0);
			lastPage = JsonHelper.getInt(response.jsonData, "page", 0);
			// Clamps the page when the requested page is past the end: asking for page 5 when
			// pages is 3 gives lastPage 3.
			if(pages < page){
				lastPage = pages;
			}
			
			JSONArray gamesJsonArray = JsonHelper.getJSONArray(response.jsonData, "rows");
			response.jsonData = null;
			games = GameApi.parseGames(gamesJsonArray);
			// An errno of 0 with no parsed rows still reports failure.
			status = games.size() > 0;
		}
		
		callback.onGamePageLoaded(status, lastPage, pages, games);
	}

}
