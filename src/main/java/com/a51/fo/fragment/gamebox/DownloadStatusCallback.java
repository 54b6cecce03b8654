/*
 * Reacts to status reports for one game row: it logs the report, updates that game's status in the
 * adapter's list, and resets the row's progress bar and button to match. Status 1 sets game status
 * 5, shows the open label and binds the open action. Statuses 2 and 3 set game status 0, show the
 * download label and bind the download action. Any other status is only logged.
 */
package com.a51.fo.fragment.gamebox;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.callback.DownloadActionHandler;
import com.a51.fo.game.GameInfo;
import com.logging.core.Logger;

final class DownloadStatusCallback extends DownloadActionHandler
{
	final GameAdapter adapter;
	/**
	 * Index into adapter.games, fixed when the callback is built, so it is only correct while the
	 * list keeps the same order.
	 */
	final int position;
	final ProgressBar progressBar;
	final TextView button;

	DownloadStatusCallback(GameAdapter adapter, int position,
			ProgressBar progressBar, TextView button)
	{
		this.adapter = adapter;
		this.position = position;
		this.progressBar = progressBar;
		this.button = button;
	}

	@Override
	public final void onError(int status, String message)
	{
		Logger.debug("appStatusCallBack," + status + "," + message, new Object[0]);

		GameInfo game = (GameInfo) adapter.games.get(position);
		// Status 2 writes the game back into the list but leaves the progress bar as it is; status
		// 3 clears the progress bar but does not call set on the list.
		if (status == 1)
		{
			game.setGameStatus(5);
			adapter.games.set(position, game);
			progressBar.setProgress(0);
			button.setText("打开");
			button.setBackgroundResource(R.drawable.bg_game_open);
			adapter.downloadHandler.bindOpenButton(button,
					adapter.fragment.context, game);
		}
		else if (status == 2)
		{
			game.setGameStatus(0);
			adapter.games.set(position, game);
			button.setText("立即下载");
			button.setBackgroundResource(R.drawable.bg_game_download);
			adapter.downloadHandler.bindDownloadButton(button, progressBar,
					message, adapter.fragment.context, game);
		}
		else if (status == 3)
		{
			game.setGameStatus(0);
			progressBar.setProgress(0);
			button.setText("立即下载");
			button.setBackgroundResource(R.drawable.bg_game_download);
			adapter.downloadHandler.bindDownloadButton(button, progressBar,
					message, adapter.fragment.context, game);
		}
	}
}
