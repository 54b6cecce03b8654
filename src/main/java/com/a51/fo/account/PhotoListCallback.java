/*
 * Turns a paged photo reply into one onRangeInserted call. On failure the observer gets false, an
 * empty list and zero for both page values.
 */
package com.a51.fo.account;

import com.a51.fo.callback.DataObserver;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.JsonHelper;

import java.util.ArrayList;

final class PhotoListCallback extends ResponseCallback {
    final int page;
    final DataObserver observer;

    PhotoListCallback(int page, DataObserver observer) {
        this.page = page;
        this.observer = observer;
    }

    @Override
    public final void onResult(ApiResponse response) {
        ArrayList photos = new ArrayList();
        int pages = 0;
        int pageNow = 0;
        if (response.errno == 0) {
            photos = MmApi.parsePhotoList(JsonHelper.getJSONArray(response.jsonData, "rows"));
            pages = JsonHelper.getInt(response.jsonData, "pages", 0);
            // The page defaults to the requested one and is capped at pages, so page 4 of 2 pages
            // reports 2.
            pageNow = Math.min(JsonHelper.getInt(response.jsonData, "page", page), pages);
        }
        observer.onRangeInserted(response.errno == 0, photos, pages, pageNow);
    }
}
