/*
 * Opens the game info page for the gift at a fixed position. It passes a new GameInfo that carries
 * only the gift's English name and game name, under the extra key 51_game_box.
 */
package com.a51.fo.activity.gamebox;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.game.GameInfo;
import com.a51.fo.game.GameItem;

final class GiftDetailClickListener implements OnClickListener
{
    GiftsAdapter adapter;
    int position;
    
    GiftDetailClickListener(GiftsAdapter adapter, int pos)
    {
        this.adapter = adapter;
        this.position = pos;
    }
    
    @Override
    public final void onClick(View v)
    {
        // Clicks are disabled while the intent is built and re-enabled after startActivity
        // returns.
        v.setClickable(false);
        GameInfo info = new GameInfo();
        GameItem item = (GameItem) adapter.gifts.get(position);
        info.setEnglishName(item.getEname());
        info.setGameName(item.getName());

        Intent intent = new Intent(FOBaseActivity.currentActivity, FOGameInfoPageActivity.class);
        intent.putExtra("51_game_box", info);
        adapter.activity.startActivity(intent);
        v.setClickable(true);
    }
}
