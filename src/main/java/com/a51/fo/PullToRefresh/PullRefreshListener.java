/*
 * PullToRefreshRecyclerView calls onRefresh when a pull is released past its threshold, and
 * onLoadMore when the list reaches its end.
 */
package com.a51.fo.PullToRefresh;

public interface PullRefreshListener {
    void onRefresh();

    void onLoadMore();
}
