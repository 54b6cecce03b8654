/*
 * Replaces the fragment's items with a newly fetched first page, as after a tab change or swipe
 * refresh. It also records the reported page and page count.
 */
package com.a51.fo.fragment.yydb;

import com.a51.fo.callback.PagedListListener;

import java.util.List;

final class FirstPageLoadCallback implements PagedListListener {

	final FOYYDBFragment fragment;

	FirstPageLoadCallback(FOYYDBFragment fOYYDBFragment) {
		fragment = fOYYDBFragment;
	}

	@Override
	public final void onPageChanged(int page, int pageCount, List list) {
		fragment.maxPage = pageCount;
		fragment.items.clear();
		fragment.items.addAll(list);
		fragment.pageIndex = page;
		fragment.loading = false;
		// Message 2 refreshes the existing adapter and stops the swipe spinner. If no adapter
		// exists yet, it does neither.
		fragment.handler.sendEmptyMessage(2);
	}
}
