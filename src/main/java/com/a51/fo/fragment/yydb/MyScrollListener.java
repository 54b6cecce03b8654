/*
 * Loads the next page of lottery records when scrolling stops with the last row visible and no
 * load is running. The page counter never ends above totalPages.
 */
package com.a51.fo.fragment.yydb;

import android.widget.AbsListView;

final class MyScrollListener implements AbsListView.OnScrollListener {
    final FOYYDBMyFragment fragment;

    MyScrollListener(FOYYDBMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Index of the last visible row; for example, a first row of 0 with 8 visible gives 7.
        fragment.unusedInt = (firstVisibleItem + visibleItemCount) - 1;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // 0 is SCROLL_STATE_IDLE, so the check runs only once the list is at rest.
        if (scrollState == 0) {
            if (view.getLastVisiblePosition() == view.getCount() - 1
                    && !fragment.loading) {
                fragment.page++;
                // When page is already the last page, the increment is taken back and no request
                // is made.
                if (fragment.page > fragment.totalPages) {
                    fragment.page--;
                } else {
                    fragment.loadPage(fragment.page);
                }
            }
        }
    }
}
