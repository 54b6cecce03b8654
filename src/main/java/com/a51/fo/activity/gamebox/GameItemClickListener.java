/*
 * Opens the detail page for the game at the adapter position. It passes the GameInfo under
 * "51_game_box", the key FOGameInfoPageActivity reads. It then logs an analytics event whose name
 * is built from the game's English name.
 */
package com.a51.fo.activity.gamebox;

import android.content.Intent;
import android.view.View;

import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.game.GameInfo;
import com.analytics.core.Analytics;

	final class GameItemClickListener implements View.OnClickListener {

		final NewGamesAdapter adapter;
		final int position;

		GameItemClickListener(NewGamesAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		@Override
		public final void onClick(View view) {
			view.setClickable(false);
			Intent gameDetail = new Intent(FOBaseActivity.currentActivity, FOGameInfoPageActivity.class);
			
			GameInfo gameInfo = (GameInfo) adapter.games.get(position);
			gameDetail.putExtra("51_game_box", gameInfo);
			adapter.activity.startActivity(gameDetail);
			view.setClickable(true);
			
			Analytics.onEvent(FOBaseActivity.currentActivity, "game_" + gameInfo.getEnglishName() + "_click");
		}
	}
