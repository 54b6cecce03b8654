/*
 * Drives paged loading of a group's photos. When the list stops with its last item visible, it
 * asks MmApi for page pageIndex and hands the result to PhotoPageCallback. The activity's loading
 * flag blocks overlapping requests until that callback clears it.
 */
package com.a51.fo.activity.userinfo;

import android.view.View;
import android.widget.AbsListView;

import com.a51.fo.account.MmApi;
import com.logging.core.Logger;

final class PhotoScrollListener implements AbsListView.OnScrollListener {
    final FOUserDetailPhotoActivity activity;

    PhotoScrollListener(FOUserDetailPhotoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // load the next page once scrolling stops at the last item
        if (scrollState == 0) {
            if (view.getLastVisiblePosition() == view.getCount() - 1) {
                Logger.debug("currentPage" + this.activity.pageIndex + ",totalPage" + this.activity.pageSize, new Object[0]);
                // Because the test is <=, the last page still loads. With pageIndex 3 and pageSize
                // 3, page 3 is requested, pageIndex then becomes 4 and no further request is made.
                if (this.activity.pageIndex <= this.activity.pageSize && !this.activity.loading) {
                    this.activity.loading = true;
                    // The footer is shown here and not hidden anywhere in this class.
                    this.activity.footerLayout.setVisibility(View.VISIBLE);
                    MmApi.loadGroupPhotos(this.activity.userId, String.valueOf(this.activity.groupId), this.activity.pageIndex, new PhotoPageCallback(this));
                }
            }
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
