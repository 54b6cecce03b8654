/*
 * Starts loading older messages when the list is scrolled fully to its top, as long as older ids
 * remain and no load is running. The loaded page arrives later through LoadMessagesTask.
 */
package com.a51.fo.activity.discover;

import android.view.View;
import android.widget.AbsListView;

/**
 * 加载更多的滚动事件监听
 */
final class LoadMoreScrollListener implements android.widget.AbsListView.OnScrollListener {
	final FOPushMessageActivity activity;

	LoadMoreScrollListener(FOPushMessageActivity foPushMessageActivity) {
		activity = foPushMessageActivity;
	}

	@Override
	public final void onScroll(AbsListView abslistview, int i, int j, int k) {
		// i is the first visible position; only position 0 can trigger a load.
		if (i == 0) {
			View view = activity.messageList.getChildAt(0);
			boolean flag;
			// A first child whose top is 0 means the list sits exactly at its top, not partly
			// scrolled past the first row.
			if(view != null && view.getTop() == 0) {
				flag = true;
			} else {
				flag = false;
			}
			// Requiring loadingState 0 keeps repeated scroll callbacks from starting a second load
			// before LoadMessagesTask resets it.
			if (flag && activity.oldMessageId > activity.oldestMessageId && activity.loadingState == 0) {
				activity.emptyLayout.setVisibility(View.VISIBLE);
				activity.startLoading();
				activity.loadMoreMessages();
			}
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView abslistview, int i) {
	}
}
