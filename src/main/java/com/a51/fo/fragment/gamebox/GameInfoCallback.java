/*
 * Receives the result of a single-game lookup started by a banner tap. It opens that game's detail
 * page or shows a long toast saying the game does not exist.
 */
package com.a51.fo.fragment.gamebox;

import android.content.Intent;
import android.widget.Toast;

import com.a51.fo.activity.gamebox.FOGameInfoPageActivity;
import com.a51.fo.callback.DownloadActionHandler;
import com.a51.fo.game.GameInfo;

final class GameInfoCallback extends DownloadActionHandler
{
	final EyeClickListener eyeClickListener;

	GameInfoCallback(EyeClickListener eyeClickListener)
	{
		this.eyeClickListener = eyeClickListener;
	}

	@Override
	public final void onGameLoaded(boolean success, GameInfo game)
	{
		// The game goes into the intent under the same "51_game_box" key that GameClickListener
		// uses, so the detail page reads both the same way.
		if (success)
		{
			Intent intent = new Intent(eyeClickListener.fragment.context,
					FOGameInfoPageActivity.class);
			intent.putExtra("51_game_box", game);
			eyeClickListener.fragment.startActivity(intent);
		}
		else
		{
			Toast.makeText(eyeClickListener.fragment.context, "游戏不存在，请退出重进", Toast.LENGTH_LONG).show();
		}
	}
}
