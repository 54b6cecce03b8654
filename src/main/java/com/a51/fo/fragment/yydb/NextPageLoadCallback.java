/*
 * Appends a further page that ScrollTouchListener requested, and updates the page count.
 */
package com.a51.fo.fragment.yydb;

import com.a51.fo.callback.PagedListListener;

import java.util.List;

final class NextPageLoadCallback implements PagedListListener {

	final FOYYDBFragment fragment;

	NextPageLoadCallback(FOYYDBFragment fOYYDBFragment) {
		fragment = fOYYDBFragment;
	}

	@Override
	public final void onPageChanged(int page, int pageCount, List list) {
		fragment.maxPage = pageCount;
		// A reply for a page other than the current pageIndex is dropped, for example page 3
		// arriving after a tab change reset pageIndex to 1. loading is cleared either way.
		if (fragment.pageIndex == page) {
			fragment.items.addAll(list);
			fragment.handler.sendEmptyMessage(2);
		}
		fragment.loading = false;
	}
}
