/*
 * On each scroll state change, tells the staggered grid layout manager to recompute its span
 * assignments so items are laid back into their columns. It then asks the fragment to load more
 * data if needed.
 */
package com.a51.fo.fragment.yydb;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

final class StaggeredScrollListener extends RecyclerView.OnScrollListener {
    final FONewFriendFragment fragment;
    final StaggeredGridLayoutManager layoutManager;

    StaggeredScrollListener(FONewFriendFragment fragment, StaggeredGridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
        super.onScrollStateChanged(recyclerView, scrollState);
        this.layoutManager.invalidateSpanAssignments();
        fragment.loadMoreIfNeeded();
    }
}
