/*
 * Pull-to-refresh listener for FONewFriendFragment: refresh trims the item list and load-more
 * schedules a reload, each after an 800 ms delay on the recycler view.
 */
package com.a51.fo.fragment.yydb;

import com.a51.fo.PullToRefresh.PullRefreshListener;

final class NewFriendRefreshListener implements PullRefreshListener {
    final FONewFriendFragment fragment;

    NewFriendRefreshListener(FONewFriendFragment foNewFriendFragment) {
        fragment = foNewFriendFragment;
    }


    @Override
    public final void onRefresh() {
        fragment.isRefreshing = true;
        // Removes from the end down to index 12, keeping the first 12 items; 30 items become 12,
        // while 12 or fewer are left untouched.
        for (int i = fragment.itemList.size() - 1; i >= 12; i--)
            fragment.itemList.remove(i);

        fragment.refreshRecyclerView.postDelayed(new RefreshRunnable(this), 800L);
    }

    @Override
    public final void onLoadMore() {
        fragment.isRefreshing = false;
        // Past the last page, or with a nonzero loadingMode, the load-more indicator is closed at
        // once and nothing is scheduled.
        if (fragment.makeFriendPage > fragment.pageCount || fragment.loadingMode != 0) {
            fragment.refreshRecyclerView.onLoadMoreComplete();
            return;
        } else {
            fragment.refreshRecyclerView.postDelayed(new ReloadRunnable(this), 800L);
            return;
        }


    }
}
