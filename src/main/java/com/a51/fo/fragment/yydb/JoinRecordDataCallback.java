/*
 * Handles a loaded page of join records for FOYYDBJoinRecordFragment. It stores the page count,
 * appends the rows to records, updates the paging state and posts message 1 to the fragment's
 * handler.
 */
package com.a51.fo.fragment.yydb;

import com.a51.fo.callback.PagedListCallback;
import com.logging.core.Logger;

import java.util.List;

final class JoinRecordDataCallback implements PagedListCallback {
    final FOYYDBJoinRecordFragment fragment;

    JoinRecordDataCallback(FOYYDBJoinRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageLoaded(int i, int totalPage, List list) {
        fragment.totalPages = totalPage;
        Logger.debug(String.valueOf(list), new Object[0]);
        // A null list means no rows arrived. totalPages has already been updated by this point,
        // but records, paging and the handler are left alone.
        if (list == null) {
            Logger.debug(String.valueOf(list), new Object[0]);
            return;
        }
        fragment.records.addAll(list);
        fragment.refreshPaging();
        fragment.handler.sendEmptyMessage(1);
    }
}
