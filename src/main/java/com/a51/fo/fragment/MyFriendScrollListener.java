/*
 * Scroll listener for the my-friend list that asks the fragment for its next page when scrolling
 * stops.
 */
package com.a51.fo.fragment;

import android.widget.AbsListView;

final class MyFriendScrollListener
        implements android.widget.AbsListView.OnScrollListener {
    MyFriendScrollListener(FOFriendFragment fofriendfragment) {
        fragment = fofriendfragment;
    }

    @Override
    public final void onScroll(AbsListView abslistview, int i, int j, int k) {
    }

    /**
     * State 0 is SCROLL_STATE_IDLE. Besides reaching the last item, the load needs myFriendPage at
     * most totalCount and pageLoading equal to 0. For example, with 20 items the last visible
     * position must be 19.
     */
    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int i) {
        // Load the next page once scrolling stops at the last item
        if (i == 0 && abslistview.getLastVisiblePosition() == abslistview.getCount() - 1 && fragment.myFriendPage <= fragment.totalCount && fragment.pageLoading == 0)
            fragment.loadNextPage();
    }

    final FOFriendFragment fragment;
}
