package com.a51.fo.activity.gamebox;

import android.content.Intent;
import android.view.View;

import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.game.GameInfo;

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
			
			com.d.a.b_2.a(FOBaseActivity.currentActivity, "game_" + gameInfo.getEnglishName() + "_click");
		}
	}
