/*
 * Appends a further page of lottery records when the response belongs to the fragment's current
 * page. It then posts message 2 so the existing adapter redraws. refreshPaging runs even when the
 * page is dropped.
 */
package com.a51.fo.fragment.yydb;

import com.a51.fo.callback.PagedListListener;

import java.util.List;

final class MyPageCallback implements PagedListListener {
    final FOYYDBMyFragment fragment;

    MyPageCallback(FOYYDBMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageChanged(int i, int totalPage, List list) {
        fragment.totalPages = totalPage;
        // A page that no longer matches the current page, for example an older request, is
        // discarded so rows are not appended out of order.
        if (fragment.page == i) {
            fragment.items.addAll(list);
            fragment.handler.sendEmptyMessage(2);
        }
        fragment.refreshPaging();
    }
}
