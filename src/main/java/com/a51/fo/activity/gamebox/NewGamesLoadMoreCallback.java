/*
 * Takes the result of fetching a further page of games and merges it into the activity reached
 * through the given handler callback. On success it posts message 2. It resets the loading flag to
 * 0 whether the fetch succeeds or fails.
 */
package com.a51.fo.activity.gamebox;

import com.a51.fo.callback.DownloadActionHandler;

import java.util.ArrayList;

final class NewGamesLoadMoreCallback extends DownloadActionHandler
{
    NewGamesHandlerCallback handler;
    
    NewGamesLoadMoreCallback(NewGamesHandlerCallback handler)
    {
        this.handler = handler;
    }

    @Override
    public final void onGamePageLoaded(boolean success, int currentPage, int total, ArrayList newGames)
    {
        if(success)
        {
            // Appends rather than replaces, so rows from earlier pages stay in the list.
            handler.activity.games.addAll(newGames);
            handler.activity.totalPages = total;
            handler.activity.currentPage = currentPage;
            handler.activity.handler.sendEmptyMessage(2);
            handler.activity.loading = 0;
        }
        else
        {
            handler.activity.loading = 0;
        }
    }
}
