/*
 * Takes a loaded page of lottery records for FOYYDBMyFragment. It saves the page count, appends
 * the rows to items, updates paging and posts message 1, on which MyFragmentHandler builds a new
 * adapter over items.
 */
package com.a51.fo.fragment.yydb;

import com.a51.fo.callback.PagedListListener;

import java.util.List;

final class MyDataCallback implements PagedListListener {
    final FOYYDBMyFragment fragment;

    MyDataCallback(FOYYDBMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageChanged(int i, int totalPage, List list) {
        fragment.totalPages = totalPage;
        // There is no null check here, unlike the join-record callback, so list must be non-null.
        fragment.items.addAll(list);
        fragment.refreshPaging();
        fragment.handler.sendEmptyMessage(1);
    }
}
