/*
 * Opens the my-games activity from the fragment's my-games button and logs a "game_mygame_click"
 * analytics event with the fragment's context.
 */
package com.a51.fo.fragment.gamebox;

import android.content.Intent;
import android.view.View;

import com.a51.fo.activity.gamebox.FOMyGamesActivity;
import com.analytics.core.Analytics;

final class MyGamesClickListener implements View.OnClickListener
{
	final FOGameBoxFragment fragment;

	MyGamesClickListener(FOGameBoxFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view)
	{
		// Relies on fragment.context, which onCreateView fills when the no-argument constructor
		// was used.
		Intent intent = new Intent(fragment.context, FOMyGamesActivity.class);
		fragment.startActivity(intent);

		Analytics.onEvent(fragment.context, "game_mygame_click");
	}
}
