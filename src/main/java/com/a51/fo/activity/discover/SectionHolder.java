/*
 * Caches the title and grid cells of a section row; rows holds one GridItemHolder for each
 * messageItems entry, in that order.
 */
package com.a51.fo.activity.discover;

import android.widget.TextView;

import java.util.ArrayList;

/**
 * 分组消息的标题及单项视图
 */
final class SectionHolder {

    final MessageListAdapter owner;
    public TextView title;
    public ArrayList<GridItemHolder> rows;

    SectionHolder(MessageListAdapter messageListAdapter) {
    	owner = messageListAdapter;
        // Starts empty; getRowView fills it once, when the layout is inflated.
        rows = new ArrayList<GridItemHolder>();
    }
}
