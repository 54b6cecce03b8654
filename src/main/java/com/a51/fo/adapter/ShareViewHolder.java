/*
 * Holds the views of one share row and wires its image grid. The constructor finds the avatar,
 * name, title, summary, lucky-number, open-time and grid views in the row. It gives the grid its
 * own ShareImageGridAdapter built from the owning ShareListAdapter and that adapter's context.
 */
package com.a51.fo.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.a51.fo.R;

final class ShareViewHolder {
    public ImageView           avatarView;
    public GridView            imageGrid;
    public ShareImageGridAdapter      imageAdapter;
    public TextView            luckyNumberView;
    public TextView            nameView;
    public TextView            openTimeView;
    final ShareListAdapter owner;
    public TextView            titleView;
    public TextView            contentView;

    public ShareViewHolder(ShareListAdapter listAdapter, View view) {
        owner = listAdapter;
        this.avatarView = ((ImageView) view.findViewById(R.id.player_image));
        this.nameView = ((TextView) view.findViewById(R.id.uname));
        this.titleView = ((TextView) view.findViewById(R.id.period_num));
        this.contentView = ((TextView) view.findViewById(R.id.summary));
        this.luckyNumberView = (TextView) view.findViewById(R.id.treasure_number);
        this.openTimeView = (TextView) view.findViewById(R.id.treasure_date);
        this.imageGrid = (GridView) view.findViewById(R.id.uimages);
        this.imageAdapter = new ShareImageGridAdapter(listAdapter, listAdapter.context);
        this.imageGrid.setAdapter(this.imageAdapter);
        // Storing the holder as the tag lets a recycled row get it back through getTag, so the
        // lookups and the grid adapter are reused instead of rebuilt.
        view.setTag(this);
    }
}
