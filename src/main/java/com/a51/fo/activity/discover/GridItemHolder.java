/*
 * Caches one grid cell of a section row (container, image and label), looked up once by
 * MessageListAdapter and reused when the row is recycled.
 */
package com.a51.fo.activity.discover;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 分组消息中的单项视图
 */
final class GridItemHolder {

    final MessageListAdapter owner;
    public ImageView image;
    public TextView label;
    public RelativeLayout container;

    GridItemHolder(MessageListAdapter messageListAdapter) {
    	owner = messageListAdapter;
    }

}
