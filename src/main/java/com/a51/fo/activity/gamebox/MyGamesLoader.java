/*
 * Runnable that reads the saved game list into the activity through a new GameDao. It posts
 * message 1 when the list is non-empty. If loading throws, it shows the empty view and posts
 * message 3.
 */
package com.a51.fo.activity.gamebox;

import android.view.View;

import com.a51.fo.game.GameDao;

final class MyGamesLoader implements Runnable
{
    FOMyGamesActivity activity;

    MyGamesLoader(FOMyGamesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        try
        {
            activity.gameList = new GameDao();
            activity.games = activity.gameList.loadGameList();
            // A null or empty list sends no message at all.
            if(activity.games != null && activity.games.size() > 0)
                activity.handler.sendEmptyMessage(1);
        }
        catch(Exception e)
        {
            activity.listView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.handler.sendEmptyMessage(3);
        }
    }
}
