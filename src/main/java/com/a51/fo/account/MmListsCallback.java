/*
 * Handles one page of a user-list reply: it parses the list, the total page count and the current
 * page, caches page 1, then notifies the observer. On an error reply the observer gets an empty
 * list, 0 pages and page 0.
 */
package com.a51.fo.account;

import android.content.Context;

import com.a51.fo.callback.DataObserver;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.JsonHelper;
import com.a51.fo.helper.PhotoCacheUtil;
import com.logging.core.Logger;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

final class MmListsCallback extends ResponseCallback {
    final int page;
    final int type;
    final String account;
    final Context context;
    final DataObserver observer;

    MmListsCallback(int page, int type, String account, Context context, DataObserver observer) {
        this.page = page;
        this.type = type;
        this.account = account;
        this.context = context;
        this.observer = observer;
    }

    @Override
    public final void onResult(ApiResponse response) {
        ArrayList list = new ArrayList();
        int pageTotal = 0;
        int pageNow = 0;
        if (response.errno == 0) {
            list = MmApi.parseUserList(JsonHelper.getJSONArray(response.jsonData, "list"));
            pageTotal = JsonHelper.getInt(response.jsonData, "pages", 0);
            // The reply's page number is used when present; when it is absent the requested page
            // is used instead.
            pageNow = JsonHelper.getInt(response.jsonData, "page", page);
            // Only page 1 is written to the cache, as a snapshot holding its save time, list and
            // paging numbers.
            if (page == 1) {
                try {
                    HashMap<String, Object> cache = new HashMap<String, Object>();
                    cache.put("add_time", System.currentTimeMillis());
                    cache.put("data", list);
                    cache.put("page_total", pageTotal);
                    cache.put("page_now", pageNow);
                    // The map is Java-serialized and the bytes are kept as an ISO-8859-1 string,
                    // which maps each byte to one char so the same bytes come back when encoded
                    // with that charset; a list that cannot be serialized makes writeObject throw.
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    ObjectOutputStream out = new ObjectOutputStream(bytes);
                    out.writeObject(cache);
                    out.close();
                    // For type 2 the account is appended to the second argument: type 2 with
                    // account "bob" gives "FOMMList2" and "FOMMListbob".
                    PhotoCacheUtil.putString(context, "FOMMList" + type,
                            type == 2 ? "FOMMList" + account : "FOMMList", bytes.toString("ISO-8859-1"));
                } catch (Exception e) {
                    // A failed cache write is only logged, and the observer below is still told
                    // about the page.
                    Logger.debug("FOMm.getMmLists cache save fail", new Object[0]);
                }
            }
        }
        observer.onRangeRemoved(response.errno == 0, list, pageTotal, pageNow);
    }
}
