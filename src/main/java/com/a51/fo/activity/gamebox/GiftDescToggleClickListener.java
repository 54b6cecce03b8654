/*
 * Toggles a gift row's layer view and mirrors the shown state into the checked flag of the gift at
 * that position, logging every click.
 */
package com.a51.fo.activity.gamebox;

import android.view.View;
import android.view.View.OnClickListener;

import com.a51.fo.game.GameItem;
import com.logging.core.Logger;

final class GiftDescToggleClickListener implements OnClickListener
{
    GiftsAdapter adapter;
    GiftViewHolder holder;
    GameItem item;
    int position;
    
    GiftDescToggleClickListener(GiftsAdapter adapter, GiftViewHolder holder, GameItem gameItem, int pos)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.item = gameItem;
        this.position = pos;
    }

    @Override
    public final void onClick(View v)
    {
        Logger.log((new StringBuilder()).append("gift_desc_show onclick")
                .append(v.toString()).append(",")
                .append(holder.descriptionView.toString()).toString(), new Object[0]);
        // The layer opens when it is hidden or when the item captured at bind time is unchecked,
        // so a visible layer with an unchecked item opens again instead of closing.
        if(holder.layerView.getVisibility() == View.GONE || (!item.isChecked()))
        {
            holder.layerView.setVisibility(View.VISIBLE);
            GameItem info = (GameItem) adapter.gifts.get(position);
            info.setChecked(true);
            // Writes the same object back at its index; the checked flag is what keeps this row's
            // state.
            adapter.gifts.set(position, info);
        }
        else
        {
            holder.layerView.setVisibility(View.GONE);
            GameItem info = (GameItem) adapter.gifts.get(position);
            info.setChecked(false);
            adapter.gifts.set(position, info);
        }
    }

}
