/*
 * Opens the detail page for the game at a fixed row of the adapter's list and logs a per-game
 * analytics event.
 */
package com.a51.fo.fragment.gamebox;

import android.content.Intent;
import android.view.View;

import com.a51.fo.activity.gamebox.FOGameInfoPageActivity;
import com.a51.fo.game.GameInfo;
import com.analytics.core.Analytics;

final class GameClickListener implements View.OnClickListener
{
	final GameAdapter adapter;
	final int position;

	GameClickListener(GameAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view)
	{
		// Clickability is turned off during the launch and restored in the same call.
		view.setClickable(false);

		Intent intent = new Intent(adapter.fragment.context,
				FOGameInfoPageActivity.class);

		GameInfo game = (GameInfo) adapter.games.get(position);
		intent.putExtra("51_game_box", game);
		adapter.fragment.startActivity(intent);

		view.setClickable(true);

		// The event name embeds the game's English name; for a name "abc" it is "game_abc_click".
		Analytics.onEvent(adapter.fragment.context,
				"game_" + game.getEnglishName() + "_click");
	}
}
