/*
 * Receives the first page of the dynamic feed. On success it appends the items to the activity's
 * shared dataList, records the paging values and posts message 1 so the handler builds the
 * adapter; on failure it posts message 2.
 */
package com.a51.fo.activity;

import com.a51.fo.callback.DataObserver;
import com.base.log.Logger;

import java.util.List;

final class DynamicFirstPageCallback extends DataObserver {

    DynamicFirstPageCallback(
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
            // startPage takes the reply's total, and pageNumber becomes the page after the one
            // returned. For example, currentPage 1 gives pageNumber 2, which the scroll listener
            // compares with startPage.
            this.activity.startPage = total;
            this.activity.pageNumber = currentPage;
            this.activity.pageNumber++;
            this.activity.handler2.sendEmptyMessage(1);
        } else {
            Logger.debug("what fuck", new Object[0]);
            this.activity.handler2.sendEmptyMessage(2);
        }
    }

    final FOMeinvDynamicActivity activity;
}
