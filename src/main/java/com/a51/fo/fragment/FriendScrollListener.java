/*
 * Asks the friend fragment for its next page once its list comes to rest on the last row, while
 * curPage does not exceed maxPage and pageLoading is 0.
 */
package com.a51.fo.fragment;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

final class FriendScrollListener implements OnScrollListener {


	FriendScrollListener(FOFriendFragment fr) {
		this.fragment=fr;
	}
	final FOFriendFragment fragment;
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// curPage equal to maxPage still loads.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && fragment.curPage <= fragment.maxPage && fragment.pageLoading == 0) {
			fragment.loadNextPage();
		}
	}
}
