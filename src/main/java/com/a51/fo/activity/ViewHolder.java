/*
 * Holds one status row's title, content and button views, cached through the row's tag, plus its
 * grid view, which NewStateAdapter reassigns on every call.
 */
package com.a51.fo.activity;

import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

final  class ViewHolder {
    public TextView titleView;
    public TextView contentView;
    public GridView gridView;
    public Button actionButton;
    final NewStateAdapter adapter;
    ViewHolder(NewStateAdapter adapter){
        this.adapter=adapter;
    }
}
