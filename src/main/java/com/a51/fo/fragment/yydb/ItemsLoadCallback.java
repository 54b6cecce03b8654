/*
 * Handles the first item fetch from onCreateView. It appends the page to items, records the page
 * count and posts message 1 so the grid adapter is created. pageIndex is left unchanged.
 */
package com.a51.fo.fragment.yydb;

import com.a51.fo.callback.PagedListListener;

import java.util.List;

final class ItemsLoadCallback implements PagedListListener {

	final FOYYDBFragment fragment;

	ItemsLoadCallback(FOYYDBFragment fOYYDBFragment) {
		fragment = fOYYDBFragment;
	}

	@Override
	public final void onPageChanged(int page, int pageCount, List list) {
		fragment.items.addAll(list);
		fragment.maxPage = pageCount;
		fragment.loading = false;
		fragment.handler.sendEmptyMessage(1);
	}
}
