/*
 * On a successful page load, stores the games, their count and the paging numbers on the fragment,
 * then sends message 3 to its handler; a failed load changes nothing.
 */
package com.a51.fo.fragment.gamebox;

import com.a51.fo.callback.DownloadActionHandler;

import java.util.ArrayList;

final class GamesLoadCallback extends DownloadActionHandler
{
	final GameBoxHandlerCallback handlerCallback;

	GamesLoadCallback(GameBoxHandlerCallback handlerCallback)
	{
		this.handlerCallback = handlerCallback;
	}

	@Override
	public final void onGamePageLoaded(boolean success, int currentPage,
			int pageCount, ArrayList games)
	{
		if (success)
		{
			handlerCallback.fragment.totalGameCount = games.size();
			handlerCallback.fragment.allGames = games;
			handlerCallback.fragment.pageCount = pageCount;
			handlerCallback.fragment.currentPage = currentPage;

			handlerCallback.fragment.messageHandler.sendEmptyMessage(3);
		}
	}
}
