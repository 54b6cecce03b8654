/*
 * Handles a tap on a banner image: it reads the banner at that position, logs an analytics event,
 * and loads that banner's game, passing the result to GameInfoCallback.
 */
package com.a51.fo.fragment.gamebox;

import com.a51.fo.game.AdvItem;
import com.a51.fo.game.GameApi;
import com.analytics.core.Analytics;

final class EyeClickListener implements com.panxw.android.imageindicator.g
{
	final FOGameBoxFragment fragment;

	EyeClickListener(FOGameBoxFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void a(int position)
	{
		// The tapped position indexes the fragment's banners list directly, so it must be within
		// that list's range.
		AdvItem game = (AdvItem) fragment.banners.get(position);
		Analytics.onEvent(fragment.context, "game_eye_click");
		GameApi.loadGameInfo(game.getGameId(), new GameInfoCallback(this));
	}
}
