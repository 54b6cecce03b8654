/*
 * Ends the load-more animation and requests the next friend page. makeFriendPage is left as it is,
 * so the new rows are appended.
 */
package com.a51.fo.fragment.yydb;

final class ReloadRunnable implements Runnable {
    final NewFriendRefreshListener holder;

    ReloadRunnable(NewFriendRefreshListener holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.fragment.refreshRecyclerView.finishLoadMore();
        FONewFriendFragment.loadMore(holder.fragment);
    }
}
