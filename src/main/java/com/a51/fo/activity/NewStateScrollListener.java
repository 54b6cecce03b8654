/*
 * Loads the next page of statuses when the list stops scrolling with its last row visible. It
 * requests page pageSize for the user only while pageSize is not past pageIndex and no load is
 * running. Before the request it sets the loading flag and shows the footer, and the reply goes to
 * NewStatePageCallback.
 */
package com.a51.fo.activity;

import android.view.View;
import android.widget.AbsListView;

import com.a51.fo.account.MmApi;
import com.logger.util.Logger;

final class NewStateScrollListener implements AbsListView.OnScrollListener {
    final FONewStateActivity activity;

    NewStateScrollListener(FONewStateActivity activity) {
       this.activity=activity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // This equality holds only when the final row counted by the list is on screen.
            if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                Logger.log("currentPage" + activity.pageSize + "," + "totalPage" + activity.pageIndex);

                // With pageIndex 3, pageSize 3 still loads page 3 but pageSize 4 stops. The
                // loading flag keeps a second idle event from starting a duplicate request.
                if (activity.pageSize <= activity.pageIndex && !activity.loading) {
                    activity.loading = true;
                    activity.footerLayout.setVisibility(View.VISIBLE);
                    MmApi.loadMiniBlogs(activity.uid, activity.pageSize, new NewStatePageCallback(this));
                }
            }
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
