/*
 * Loads the next page of join records when the list comes to rest with its last row visible and no
 * load is running. It keeps page within totalPages by stepping back whenever the increment
 * overshoots.
 */
package com.a51.fo.fragment.yydb;

import android.widget.AbsListView;

final class JoinRecordScrollListener implements AbsListView.OnScrollListener {
    final FOYYDBJoinRecordFragment fragment;

    JoinRecordScrollListener(FOYYDBJoinRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Index of the last visible row: a first row of 10 with 5 rows visible gives 14.
        fragment.unusedType = (firstVisibleItem + visibleItemCount) - 1;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // 0 is SCROLL_STATE_IDLE, so loading waits until scrolling has stopped, not on every
        // scroll frame.
        if (scrollState == 0
                && view.getLastVisiblePosition() == view.getCount() - 1
                && !fragment.loading) {
            fragment.page++;
            // With totalPages 3 and page 3, the increment gives 4, which is undone, and nothing
            // loads.
            if (fragment.page > fragment.totalPages) {
                fragment.page--;
            } else {
                fragment.loadPage(fragment.page);
            }
        }
    }
}
