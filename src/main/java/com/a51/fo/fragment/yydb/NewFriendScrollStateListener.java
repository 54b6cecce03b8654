/*
 * Loads more grid friends when scrolling stops with the last cell visible. It does so only while
 * myFriendPage has not passed total and loadingMode is 0.
 */
package com.a51.fo.fragment.yydb;

import android.widget.AbsListView;

final class NewFriendScrollStateListener implements AbsListView.OnScrollListener {
    final FONewFriendFragment fragment;

    NewFriendScrollStateListener(FONewFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // With total 3 and myFriendPage 4, every page has been read, so nothing loads.
        if (scrollState == 0
                && view.getLastVisiblePosition() == view.getCount() - 1
                && fragment.myFriendPage <= fragment.total
                && fragment.loadingMode == 0) {
            FONewFriendFragment.loadMore(fragment);
        }
    }
}
