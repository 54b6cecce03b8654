/*
 * Starts loading the next feed page when the list stops scrolling with its last row in view.
 */
package com.a51.fo.activity;

import android.widget.AbsListView;

final class DynamicScrollListener implements AbsListView.OnScrollListener {

    DynamicScrollListener(
                          final FOMeinvDynamicActivity da) {
        this.activity = da;
    }

    @Override
    public final void onScroll(final AbsListView arg0, final int arg1,
                               final int arg2, final int arg3) {
    }

    @Override
    public final void onScrollStateChanged(final AbsListView view,
                                           final int scrollState) {
        // All four conditions must hold: scrolling is idle, the last item is visible, pageNumber
        // is not past startPage, and loadingState is 0. For example, startPage 3 allows loads
        // while pageNumber is 2 or 3 and stops them at 4.
        if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
                && (view.getLastVisiblePosition() == (view.getCount() - 1))
                && (this.activity.pageNumber <= this.activity.startPage)
                && (this.activity.loadingState == 0)) {
            FOMeinvDynamicActivity.loadNextPage(this.activity);
        }
    }

    final FOMeinvDynamicActivity activity;
}
