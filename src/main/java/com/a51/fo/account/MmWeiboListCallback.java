/*
 * Turns a paged list reply into two DataObserver calls, onRangeInserted and then onRangeMoved with
 * the total added. A failed reply gives false, an empty list and zeros.
 */
package com.a51.fo.account;

import com.a51.fo.callback.DataObserver;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.JsonHelper;

import java.util.ArrayList;

final class MmWeiboListCallback extends ResponseCallback {
    final int page;
    final DataObserver observer;

    MmWeiboListCallback(int page, DataObserver observer) {
        this.page = page;
        this.observer = observer;
    }

    @Override
    public final void onResult(ApiResponse response) {
        boolean ok = response.errno == 0;
        ArrayList list = new ArrayList();
        int pages = 0;
        int pageNow = 0;
        int total = 0;
        if (ok) {
            list = MmApi.parseWeiboList(JsonHelper.getJSONArray(response.jsonData, "list"));
            pages = JsonHelper.getInt(response.jsonData, "pages", 0);
            // The page defaults to the requested one and is capped at pages. Page 5 of 3 becomes
            // 3, and a missing pages field makes it 0.
            pageNow = Math.min(JsonHelper.getInt(response.jsonData, "page", page), pages);
            // total falls back to the number of parsed items.
            total = JsonHelper.getInt(response.jsonData, "total", list.size());
        }
        observer.onRangeInserted(ok, list, pages, pageNow);
        observer.onRangeMoved(ok, list, pages, pageNow, total);
    }
}
