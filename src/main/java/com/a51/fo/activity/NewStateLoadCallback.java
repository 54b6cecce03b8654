/*
 * Receives a page of status items. On success it records the paging values on the activity,
 * appends the items not already present, and sends message 4 so the handler rebuilds the list
 * adapter. A failed load changes nothing.
 */
package com.a51.fo.activity;

import com.a51.fo.account.WeiboItem;
import com.a51.fo.callback.DataObserver;

import java.util.ArrayList;
import java.util.List;

final class NewStateLoadCallback extends DataObserver {
    final FONewStateActivity activity;

    NewStateLoadCallback(FONewStateActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onRangeMoved(boolean isSuccess, List items, int count, int index, int size) {
        if (isSuccess) {
            // count becomes the page limit (pageIndex), and index plus one becomes the next page
            // to request (pageSize), as NewStateScrollListener expects. For example, index 1 with
            // count 5 gives next page 2 of 5.
            activity.pageIndex = count;
            activity.pageSize = index;
            activity.pageSize = activity.pageSize + 1;

            for (WeiboItem item : (ArrayList<WeiboItem>) items) {
                // Duplicates are skipped through WeiboItem's equals, via contains.
                if (!activity.items.contains(item)) {
                    activity.items.add(item);
                }
            }
            activity.handler3.sendEmptyMessage(4);
        }
    }
}
