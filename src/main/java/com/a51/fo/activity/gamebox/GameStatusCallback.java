/*
 * Updates one row of the games list when a status code arrives through onError. Code 1 marks the
 * game as status 5 and turns the button into an open button. Codes 2 and 3 set status 0 and rebind
 * the download button, passing message as the tag argument. Any other code is only logged.
 */
package com.a51.fo.activity.gamebox;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.callback.DownloadActionHandler;
import com.a51.fo.game.GameInfo;
import com.logging.core.Logger;

	final class GameStatusCallback extends DownloadActionHandler {

		final NewGamesAdapter adapter;
		final int position;
		final ProgressBar progressBar;
		final TextView actionButton;

		GameStatusCallback(NewGamesAdapter adapter, int position, ProgressBar progressBar, TextView actionButton) {
			this.adapter = adapter;
			this.position = position;
			this.progressBar = progressBar;
			this.actionButton = actionButton;
		}

		@Override
		public final void onError(int code, String message) {
			Logger.debug((new StringBuilder()).append("appStatusCallBack,").append(code).append(",").append(message).toString(), new Object[0]);
			GameInfo gameInfo = (GameInfo) adapter.games.get(position);
			// Code 1 means the game can now be opened: status becomes 5, progress is reset to 0,
			// and the label and drawable switch to the open style before the open handler is
			// bound.
			if (code == 1) {
				gameInfo.setGameStatus(5);
				// The updated object is written back at the same position, so later reads of the
				// adapter list see the new status.
				adapter.games.set(position, gameInfo);
				progressBar.setProgress(0);
				actionButton.setText("打开");
				actionButton.setBackgroundResource(R.drawable.a51_openbutton);
				adapter.statusCallback.bindOpenButton(actionButton, FOBaseActivity.currentActivity, gameInfo);
			} else if (code == 2) {
				gameInfo.setGameStatus(0);
				adapter.games.set(position, gameInfo);
				actionButton.setText("立即下载");
				actionButton.setBackgroundResource(R.drawable.a51_downloadbutton);
				adapter.statusCallback.bindDownloadButton(actionButton, progressBar, message, FOBaseActivity.currentActivity, gameInfo);
			} else if (code == 3) {
				gameInfo.setGameStatus(0);
				progressBar.setProgress(0);
				actionButton.setText("立即下载");
				actionButton.setBackgroundResource(R.drawable.a51_downloadbutton);
				adapter.statusCallback.bindDownloadButton(actionButton, progressBar, message, FOBaseActivity.currentActivity, gameInfo);
			}
		}
	}
