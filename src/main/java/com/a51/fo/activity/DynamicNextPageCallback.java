/*
 * Receives each later page of the dynamic feed. On success it appends the page to the shared
 * dataList, advances pageNumber, resets the loading state and posts message 3 to refresh the
 * adapter; on failure it posts message 4.
 */
package com.a51.fo.activity;

import com.a51.fo.callback.DataObserver;
import com.base.log.Logger;

import java.util.List;

final class DynamicNextPageCallback extends DataObserver {

    final FOMeinvDynamicActivity activity;

    DynamicNextPageCallback(
                            final FOMeinvDynamicActivity da) {
        this.activity = da;
    }

    @Override
    public final void onRangeInserted(final boolean suc, final List list,
                                      final int total, final int currentPage) {
        if (suc) {
            this.activity.dataList.addAll(list);
            Logger.debug(this.activity.dataList.toString(), new Object[0]);
            Logger.debug("total" + total, new Object[0]);
            this.activity.startPage = total;
            // Unlike the first-page callback, this ignores the reply's currentPage and steps the
            // count by one.
            this.activity.pageNumber++;
            // Resetting the loading state lets the scroll listener start another load.
            FOMeinvDynamicActivity.resetLoadingState(this.activity);
            this.activity.handler2.sendEmptyMessage(3);
        } else {
            this.activity.handler2.sendEmptyMessage(4);
        }
    }
}
