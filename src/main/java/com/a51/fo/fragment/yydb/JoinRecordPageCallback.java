/*
 * Receives a further page of join records and appends it only when its page number matches the
 * fragment's current page, so a response for a page that is no longer current is dropped. Message
 * 2 then follows, and refreshPaging runs in both cases.
 */
package com.a51.fo.fragment.yydb;

import com.a51.fo.callback.PagedListCallback;

import java.util.List;

final class JoinRecordPageCallback implements PagedListCallback {
    final FOYYDBJoinRecordFragment fragment;

    JoinRecordPageCallback(FOYYDBJoinRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageLoaded(int i, int totalPage, List list) {
        fragment.totalPages = totalPage;
        // i is the page this response belongs to. If page moved on, for example back after an
        // overshoot, the rows are discarded.
        if (fragment.page == i) {
            fragment.records.addAll(list);
            fragment.handler.sendEmptyMessage(2);
        }
        fragment.refreshPaging();
    }
}
