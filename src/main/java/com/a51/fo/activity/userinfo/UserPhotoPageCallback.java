/*
 * Handles one page of a user's photo entries. On success it saves the paging numbers, appends each
 * item's converted URL, converted nickname and title to three parallel lists on the activity, then
 * sends message 1 to handler11.
 */
package com.a51.fo.activity.userinfo;

import com.a51.fo.account.GameItem;
import com.a51.fo.callback.DataObserver;
import com.a51.fo.helper.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class UserPhotoPageCallback extends DataObserver {
    final FOUserDetailPhotoActivity activity;

    UserPhotoPageCallback(FOUserDetailPhotoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onRangeInserted(boolean success, List list, int totalPages, int page) {
        if (success) {
            // pageSize receives the total page count, not a per-page size.
            this.activity.pageSize = totalPages;
            this.activity.pageIndex = page;
            FOUserDetailPhotoActivity detailActivity = this.activity;
            // pageIndex ends one past the returned page, so page 3 leaves it at 4.
            detailActivity.pageIndex++;
            if (list != null && list.size() > 0) {
                // items is replaced by this page, while the three lists below keep growing across
                // pages.
                this.activity.items = list;
                Iterator it = ((ArrayList) list).iterator();
                while (it.hasNext()) {
                    GameItem item = (GameItem) it.next();
                    String url = StringUtil.toImageUrl(item.getUrl());
                    String nickname = StringUtil.toImageUrl(item.getNickname());
                    // The three lists stay index-aligned: entry i in photoPaths, photoUrls and
                    // extraItems comes from the same item.
                    this.activity.photoPaths.add(url);
                    this.activity.photoUrls.add(nickname);
                    this.activity.extraItems.add(item.getTitle());
                }
            }
            // Message 1 builds a fresh adapter each time, even when the page was empty.
            this.activity.handler11.sendEmptyMessage(1);
        }
    }
}
