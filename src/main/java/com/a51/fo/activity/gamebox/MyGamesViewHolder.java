/*
 * Caches a my games row's child views so MyGamesAdapter can rebind recycled rows without looking
 * the views up again.
 */
package com.a51.fo.activity.gamebox;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class MyGamesViewHolder
{
    public TextView info;
    public ImageView icon;
    public TextView subtitle;
    public TextView title;
    public Button actionButton;
    
    final MyGamesAdapter adapter;
    
    private MyGamesViewHolder(MyGamesAdapter adapter)
    {
        this.adapter = adapter;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    MyGamesViewHolder(MyGamesAdapter adapter, byte unused)
    {
        this(adapter);
    }
}
