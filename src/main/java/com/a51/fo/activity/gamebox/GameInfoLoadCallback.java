/*
 * Receives the result of loading a game's details. On success it stores the game on the page,
 * records the screen width and density, then renders the info and binds the action button. On
 * failure it shows a network-busy toast over the current activity.
 */
package com.a51.fo.activity.gamebox;

import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.callback.DownloadActionHandler;
import com.a51.fo.game.GameInfo;

final class GameInfoLoadCallback extends DownloadActionHandler
{
    FOGameInfoPageActivity activity;
    
    GameInfoLoadCallback(FOGameInfoPageActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onGameLoaded(boolean success, GameInfo game)
    {
        if(success)
        {
            // Stored before the two static render calls below, which receive only the activity.
            activity.game = game;
            WindowManager wm = activity.getWindowManager();
            DisplayMetrics dm = new DisplayMetrics();
            // Width comes from the default display's metrics, while density comes from the
            // resources' display metrics.
            wm.getDefaultDisplay().getMetrics(dm);
            activity.screenWidth = dm.widthPixels;
            activity.density = activity.getResources().getDisplayMetrics().density;
            FOGameInfoPageActivity.showGameInfo(activity);
            FOGameInfoPageActivity.bindActionButton(activity);
        }
        else
        {
            Toast.makeText(FOBaseActivity.currentActivity, "网络繁忙", Toast.LENGTH_LONG).show();
        }
    }
}
