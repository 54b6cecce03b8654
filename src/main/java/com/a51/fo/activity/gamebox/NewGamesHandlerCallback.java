/*
 * Applies new-games page loads on the handler's thread. Message 1 builds the grid adapter over the
 * first page and, when there are at least two pages, requests page two. Message 2 refreshes the
 * grid after more games are appended.
 */
package com.a51.fo.activity.gamebox;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.a51.fo.game.GameApi;

final class NewGamesHandlerCallback implements Handler.Callback
{
    FONewGamesActivity activity;
    
    NewGamesHandlerCallback(FONewGamesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg)
    {
        // 1: first page loaded, 2: further page appended
        switch(msg.what)
        {
        case 1:
            activity.loadingLayout.setVisibility(View.GONE);
            activity.gameGrid.setVisibility(View.VISIBLE);
            activity.adapter = new NewGamesAdapter(activity, activity.games);
            activity.gameGrid.setAdapter(activity.adapter);
            // The currentPage check limits this to the moment right after the first page; loading
            // is set to 1 before the request and cleared by the load-more callback.
            if(activity.totalPages >= 2 && activity.currentPage == 1)
            {
                activity.loading = 1;
                GameApi.loadGamePage(activity.currentPage + 1, new NewGamesLoadMoreCallback(this));
            }
            break;

        case 2:
            activity.adapter.notifyDataSetChanged();
            activity.loadingLayout.setVisibility(View.GONE);
            break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

}
