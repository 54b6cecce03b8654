/*
 * Parses the rows array of a successful reply into a list and passes it, with the success flag, to
 * the observer's onListChanged. A failed reply gives an empty list.
 */
package com.a51.fo.account;

import com.a51.fo.callback.DataObserver;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.JsonHelper;

import java.util.ArrayList;

final class PhotoDetailCallback extends ResponseCallback {
    final DataObserver observer;

    PhotoDetailCallback(DataObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onResult(ApiResponse response) {
        ArrayList groups = new ArrayList();
        if (response.errno == 0) {
            groups = MmApi.parsePhotoList(JsonHelper.getJSONArray(response.jsonData, "rows"));
        }
        observer.onListChanged(response.errno == 0, groups);
    }
}
