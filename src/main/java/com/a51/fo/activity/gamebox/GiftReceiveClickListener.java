/*
 * Starts a gift-code request for the gift at its position when the gift is not finished and user
 * info loads; otherwise it shows a fixed message. GiftReceiveCallback gets this listener so it can
 * update the same row and list entry.
 */
package com.a51.fo.activity.gamebox;

import android.view.View;
import android.view.View.OnClickListener;

import com.a51.fo.account.UserManager;
import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.game.GameApi;
import com.a51.fo.game.GameItem;
import com.a51.fo.helper.ToastUtil;

final class GiftReceiveClickListener implements OnClickListener
{
    GiftsAdapter adapter;
    GameItem gameItem;
    int position;
    GiftViewHolder holder;
    
    GiftReceiveClickListener(GiftsAdapter adapter, GameItem gameItem, int pos, GiftViewHolder holder)
    {
        this.adapter = adapter;
        this.gameItem = gameItem;
        this.position = pos;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v)
    {
        v.setClickable(false);
        // A finished gift makes no request; the view is made clickable again before returning.
        if(gameItem.isFinished())
        {
            v.setClickable(true);
            return;
        }
        if(!UserManager.loadUserInfo())
        {
            ToastUtil.showMessage(FOBaseActivity.currentActivity, "\u8BF7\u5148\u767B\u5F55\u540E\u518D\u9886\u53D6", null);
        }
        else
        {
            // The id is read from the adapter list at click time, not from the item captured by
            // the constructor.
            GameApi.loadGiftCard(((GameItem) adapter.gifts.get(position)).getId(), new GiftReceiveCallback(this));
        }
        v.setClickable(true);
    }
}
