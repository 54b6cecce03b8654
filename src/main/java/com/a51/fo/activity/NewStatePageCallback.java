/*
 * Merges a page of items from a range-moved result into the activity held by
 * NewStateScrollListener. On success it stores count in pageIndex, increments pageSize and appends
 * new items. It then ends the load either way.
 */
package com.a51.fo.activity;

import com.a51.fo.account.WeiboItem;
import com.a51.fo.callback.DataObserver;

import java.util.ArrayList;
import java.util.List;

final class NewStatePageCallback extends DataObserver {

    final NewStateScrollListener parent;

    NewStatePageCallback(NewStateScrollListener parent) {
        this.parent=parent;
    }

    @Override
    public final void onRangeMoved(boolean isSuccess, List items, int count, int index, int size) {
        if (isSuccess) {
            parent.activity.pageIndex = count;
            parent.activity.pageSize = parent.activity.pageSize + 1;

            // The list is cast to ArrayList, and only items not yet contained are appended, so an
            // overlapping page adds no duplicates.
            for (WeiboItem item : (ArrayList<WeiboItem>) items) {
                if (!parent.activity.items.contains(item)) {
                    parent.activity.items.add(item);
                }
            }
        }
        // This runs on failure too, so a failed fetch does not leave loading stuck at true.
        parent.activity.loading = false;
        parent.activity.handler3.sendEmptyMessage(5);
    }
}
