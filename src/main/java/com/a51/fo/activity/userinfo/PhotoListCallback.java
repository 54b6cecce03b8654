/*
 * Receives the photo list result. On success it stores a non-empty list in photoList and posts
 * message 1 to handler13.
 */
package com.a51.fo.activity.userinfo;

import com.a51.fo.callback.DataObserver;

import java.util.ArrayList;
import java.util.List;

final class PhotoListCallback extends DataObserver {
    final FOUserPhotoActivity activity;

    PhotoListCallback(FOUserPhotoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onListChanged(boolean success, List list) {
        if (success) {
            // An empty or null list keeps the previous photoList, but the adapter is still
            // rebuilt.
            if (list != null && list.size() > 0) {
                this.activity.photoList = (ArrayList) list;
            }
            // A failed result sends nothing.
            this.activity.handler13.sendEmptyMessage(1);
        }
    }
}
