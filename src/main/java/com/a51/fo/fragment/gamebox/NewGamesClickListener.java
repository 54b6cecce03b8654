/*
 * Opens the new-games activity from the fragment's new-games button and logs a
 * "game_newgame_list_click" analytics event with the fragment's context.
 */
package com.a51.fo.fragment.gamebox;

import android.content.Intent;
import android.view.View;

import com.a51.fo.activity.gamebox.FONewGamesActivity;
import com.analytics.core.Analytics;

final class NewGamesClickListener implements View.OnClickListener
{
	final FOGameBoxFragment fragment;

	NewGamesClickListener(FOGameBoxFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view)
	{
		// The activity starts through the fragment, so results and lifecycle follow the hosting
		// fragment.
		Intent intent = new Intent(fragment.context, FONewGamesActivity.class);
		fragment.startActivity(intent);

		Analytics.onEvent(fragment.context, "game_newgame_list_click");
	}
}
