/*
 * Caches the views of a single-news row; they are found once when the layout is inflated and
 * reused when MessageListAdapter rebinds a recycled row.
 */
package com.a51.fo.activity.discover;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 新闻项目
 */
final class NewsItemHolder {

    final MessageListAdapter owner;
    public ImageView image;
    public LinearLayout container;
    public TextView source;
    public TextView summary;
    public TextView time;
    public TextView title;

    NewsItemHolder(MessageListAdapter messageListAdapter) {
    	owner = messageListAdapter;
    }
}
