/*
 * Ends the pull-to-refresh animation and reloads the friend feed from its first page.
 */
package com.a51.fo.fragment.yydb;

final class RefreshRunnable implements Runnable {
    final NewFriendRefreshListener holder;

    RefreshRunnable(NewFriendRefreshListener holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.fragment.refreshRecyclerView.finishRefresh();
        // With makeFriendPage at 1, NewFriendPageCallback clears itemList before adding the
        // reloaded rows.
        holder.fragment.makeFriendPage = 1;
        FONewFriendFragment.loadMore(holder.fragment);
    }
}
