/*
 * Opens the game info page for the tapped row, passing that row's GameInfo under the extra key
 * 51_game_box.
 */
package com.a51.fo.activity.gamebox;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.game.GameInfo;

final class MyGamesItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
    MyGamesHandlerCallback callback;
    
    MyGamesItemClickListener(MyGamesHandlerCallback callback)
    {
        this.callback = callback;
    }
    
    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id)
    {
        // The position indexes the activity's games list, reached through the callback, so that
        // list must match the rows shown.
        GameInfo game = (GameInfo) callback.activity.games.get(position);
        Intent intent = new Intent(FOBaseActivity.currentActivity, FOGameInfoPageActivity.class);
        intent.putExtra("51_game_box", game);
        callback.activity.startActivity(intent);
    }
}
