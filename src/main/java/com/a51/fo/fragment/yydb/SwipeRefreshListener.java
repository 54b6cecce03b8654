/*
 * Reloads page 1 of the current sort on a pull-to-refresh. FirstPageLoadCallback replaces the
 * items, and its message 2 stops the spinner.
 */
package com.a51.fo.fragment.yydb;

import android.support.v4.widget.SwipeRefreshLayout;

import com.a51.fo.f.treasure.TreasureApi;

final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final FOYYDBFragment fragment;

	SwipeRefreshListener(FOYYDBFragment fOYYDBFragment) {
		fragment = fOYYDBFragment;
	}


	@Override
	public final void onRefresh() {
		fragment.pageIndex = 1;
		// Setting loading stops ScrollTouchListener from fetching another page during the reload.
		fragment.loading = true;
		TreasureApi.fetchRecords(fragment.pageIndex, fragment.sortType, new FirstPageLoadCallback(fragment));
	}
}
