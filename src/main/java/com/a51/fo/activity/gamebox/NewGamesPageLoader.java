/*
 * Takes the result of a game page fetch for the activity. On success it stores the list and page
 * counters and posts message 1 to the activity's handler. On failure it hides the loading layout
 * and shows a long toast.
 */
package com.a51.fo.activity.gamebox;

import android.view.View;
import android.widget.Toast;

import com.a51.fo.callback.DownloadActionHandler;

import java.util.ArrayList;

final class NewGamesPageLoader extends DownloadActionHandler
{
    FONewGamesActivity activity;
    
    NewGamesPageLoader(FONewGamesActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onGamePageLoaded(boolean success, int currentPage, int total, ArrayList newGames)
    {
        if(success)
        {
            // Assigns the received list itself, dropping any earlier rows, unlike the load-more
            // callback, which appends.
            activity.games = newGames;
            activity.totalPages = total;
            activity.currentPage = currentPage;
            activity.handler.sendEmptyMessage(1);
        }
        else
        {
            activity.loadingLayout.setVisibility(View.GONE);
            Toast.makeText(activity, "网络繁忙", Toast.LENGTH_LONG).show();
        }
    }
}
