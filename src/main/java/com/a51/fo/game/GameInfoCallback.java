/*
 * Turns a game-info response into a GameInfo for the waiting DownloadActionHandler, calling
 * onGameLoaded exactly once.
 */
package com.a51.fo.game;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.DownloadActionHandler;
import com.a51.fo.callback.ResponseCallback;

/**
 * 应用信息地址后处理。
 * @see com.a51.fo.game.GameApi#loadGameInfo(String, com.a51.fo.callback.DownloadActionHandler)
 */
final class GameInfoCallback extends ResponseCallback {

	final DownloadActionHandler callback;
	
	GameInfoCallback(DownloadActionHandler callback){
		this.callback = callback;
	}
	
	@Override
	public final void onResult(ApiResponse response) {
		boolean status = false;
		GameInfo gameInfo = new GameInfo();
		if(response.errno == 0){
			gameInfo = GameApi.parseGame(response.jsonData);
			response.jsonData = null;
			// Success needs errno 0 and an English name other than the empty string; on error an
			// empty GameInfo is passed with false.
			status = !"".equals(gameInfo.getEnglishName());
		}
		
		callback.onGameLoaded(status, gameInfo);
	}

}
