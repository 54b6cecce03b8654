/*
 * Loads further pages for the new games grid when scrolling ends; only scroll state changes are
 * used.
 */
package com.a51.fo.activity.gamebox;

import android.view.View;
import android.widget.AbsListView;

import com.a51.fo.game.GameApi;

	final class NewGamesScrollListener implements AbsListView.OnScrollListener {

		final FONewGamesActivity activity;

		NewGamesScrollListener(FONewGamesActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
				int totalItemCount) {
		}

		@Override
		public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
			// A request needs scrolling at rest (0 is SCROLL_STATE_IDLE), the last item visible,
			// pages remaining and none pending. For example, on page 2 of 5 with 40 items and item
			// 39 visible, page 3 is requested.
			if (scrollState == 0 && absListView.getLastVisiblePosition() == absListView.getCount() - 1
					&& activity.currentPage < activity.totalPages && activity.loading == 0) {
				// The flag is set before the call so another idle event during the request does
				// not start a second one.
				activity.loading = 1;
				activity.loadingLayout.setVisibility(View.VISIBLE);
				GameApi.loadGamePage(activity.currentPage + 1, new NewGamesPageCallback(this));
			}
		}

	}
