/*
 * Replaces the lottery records with a freshly loaded page. items is cleared and refilled, and
 * message 2 then redraws the existing adapter instead of building a new one.
 */
package com.a51.fo.fragment.yydb;

import com.a51.fo.callback.PagedListListener;

import java.util.List;

final class MyRefreshCallback implements PagedListListener{
    final FOYYDBMyFragment fragment;

    MyRefreshCallback(FOYYDBMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageChanged(int i, int totalPage, List list) {
        fragment.totalPages = totalPage;
        fragment.items.clear();
        fragment.items.addAll(list);
        // page takes the returned page number, so the next scroll-triggered load asks for the page
        // after it.
        fragment.page = i;
        fragment.refreshPaging();
        fragment.handler.sendEmptyMessage(2);
    }
}
