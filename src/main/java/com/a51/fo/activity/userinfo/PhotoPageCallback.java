/*
 * Receives one page of group photos requested by PhotoScrollListener and appends it to three
 * parallel lists on the activity. On failure it only clears the loading flag, so a later scroll to
 * the end can retry the same pageIndex. On success it records the total page count, advances
 * pageIndex, clears loading and sends message 2 to the activity's handler.
 */
package com.a51.fo.activity.userinfo;

import com.a51.fo.account.GameItem;
import com.a51.fo.callback.DataObserver;
import com.a51.fo.helper.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class PhotoPageCallback extends DataObserver {
    final PhotoScrollListener scrollListener;

    PhotoPageCallback(PhotoScrollListener photoScrollListener) {
        this.scrollListener = photoScrollListener;
    }

    @Override
    public final void onRangeInserted(boolean success, List list, int totalPages, int page) {
        if (!success) {
            this.scrollListener.activity.loading = false;
            return;
        }
        // totalPages becomes pageSize, the bound PhotoScrollListener checks pageIndex against
        // before asking for more.
        this.scrollListener.activity.pageSize = totalPages;
        FOUserDetailPhotoActivity detailActivity = this.scrollListener.activity;
        detailActivity.pageIndex++;
        Iterator it = ((ArrayList) list).iterator();
        // Each item adds exactly one entry to photoPaths, photoUrls and extraItems, so the three
        // lists stay index-aligned. The nickname is passed through toImageUrl just like the url.
        while (it.hasNext()) {
            GameItem item = (GameItem) it.next();
            String url = StringUtil.toImageUrl(item.getUrl());
            String nickname = StringUtil.toImageUrl(item.getNickname());
            this.scrollListener.activity.photoPaths.add(url);
            this.scrollListener.activity.photoUrls.add(nickname);
            this.scrollListener.activity.extraItems.add(item.getTitle());
        }
        // loading is reset before the handler message, so a scroll right after the refresh can
        // already request the next page.
        this.scrollListener.activity.loading = false;
        this.scrollListener.activity.handler11.sendEmptyMessage(2);
    }
}
