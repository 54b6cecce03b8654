/*
 * Runs on the fragment's Handler and turns the loading steps into UI changes, keyed by msg.what.
 * Message 1 shows the content, wires the banner indicator and header buttons, binds the hot grid
 * and requests page 1. Message 3 binds the all-games grid and requests news. Message 4 binds the
 * news grid. Message 2 refreshes the all-games adapter, which is only created by message 3, so
 * message 3 must come first.
 */
package com.a51.fo.fragment.gamebox;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.a51.fo.game.GameApi;

final class GameBoxHandlerCallback implements Handler.Callback
{
	final FOGameBoxFragment fragment;

	GameBoxHandlerCallback(FOGameBoxFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final boolean handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 1:
				fragment.gameListPanel.setVisibility(View.GONE);
				fragment.scrollView.setVisibility(View.VISIBLE);
				fragment.allGamesGrid.setVisibility(View.GONE);
				fragment.allGamesPanel.setVisibility(View.VISIBLE);

				// The indicator and its helper are set outside this class and may still be null
				// here, so they are only touched when present.
				if (fragment.indicator != null)
				{
					fragment.indicator.g();
					fragment.indicator.a(new EyeClickListener(fragment));
				}

				fragment.newGamesButton.setOnClickListener(new NewGamesClickListener(fragment));

				fragment.myGamesButton.setOnClickListener(new MyGamesClickListener(fragment));

				fragment.giftsButton.setOnClickListener(new GiftsClickListener(fragment));

				if (fragment.indicatorHelper != null)
				{
					fragment.indicatorHelper.d();
				}

				fragment.category = "hot";

				GameAdapter adapter2 = new GameAdapter(fragment, fragment.hotGames);
				fragment.hotGrid.setAdapter(adapter2);

				// Requests page 1 of the game list; GamesLoadCallback is expected to post the next
				// stage back to this handler.
				GameApi.loadGamePage(1, new GamesLoadCallback(this));

				break;
			case 2:
				fragment.category = "all";

				// Throws if message 3 has not yet created allGamesAdapter.
				fragment.allGamesAdapter.notifyDataSetChanged();

				fragment.loadingView.setVisibility(View.GONE);
				break;
			case 3:
				fragment.allGamesGrid.setVisibility(View.VISIBLE);
				fragment.allGamesPanel.setVisibility(View.GONE);

				fragment.category = "all";

				fragment.allGamesAdapter = new GameAdapter(fragment, fragment.allGames);
				fragment.allGamesGrid.setAdapter(fragment.allGamesAdapter);

				GameApi.loadNews(new NewsLoadCallback(this));

				break;
			case 4:
				fragment.newsGrid.setVisibility(View.VISIBLE);
				fragment.newsPanel.setVisibility(View.GONE);

				fragment.newsAdapter = new NewsAdapter(fragment, fragment.news);
				fragment.newsGrid.setAdapter(fragment.newsAdapter);

				fragment.newsGrid.setOnItemClickListener(new NewsItemClickListener(this));

				break;
		}
		// Returning false lets Handler also run its own handleMessage, which does nothing unless
		// overridden.
		return false;
	}
}
