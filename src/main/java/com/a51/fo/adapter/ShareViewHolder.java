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

    public ShareViewHolder(ShareListAdapter paramShareListAdapter, View paramView) {
        owner = paramShareListAdapter;
        this.avatarView = ((ImageView) paramView.findViewById(R.id.player_image));
        this.nameView = ((TextView) paramView.findViewById(R.id.uname));
        this.titleView = ((TextView) paramView.findViewById(R.id.period_num));
        this.contentView = ((TextView) paramView.findViewById(R.id.summary));
        this.luckyNumberView = (TextView) paramView.findViewById(R.id.treasure_number);
        this.openTimeView = (TextView) paramView.findViewById(R.id.treasure_date);
        this.imageGrid = (GridView) paramView.findViewById(R.id.uimages);
        this.imageAdapter = new ShareImageGridAdapter(paramShareListAdapter, paramShareListAdapter.context);
        this.imageGrid.setAdapter(this.imageAdapter);
        paramView.setTag(this);
    }
}
