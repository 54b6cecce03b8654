/*
 * Pages in more posts on the personal home page. Paging runs only on tab 2, when scrolling stops
 * with the last row visible, page is within count and no load is running. It then sets the loading
 * flag, shows the footer and requests that page of the user's posts, sending the reply to
 * PersonalHomePageCallback.
 */
package com.a51.fo.activity;

import android.view.View;
import android.widget.AbsListView;

import com.a51.fo.account.MmApi;
import com.logger.util.Logger;

final class PersonalHomeScrollListener implements AbsListView.OnScrollListener {

    final FOPersonalHomePageActivity activity;

    PersonalHomeScrollListener(FOPersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // On other tabs scrolling never starts a post request.
        if (activity.tabIndex ==2 && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                Logger.log("currentPage" + activity.page + "," + "totalPage" + activity.count);

                if (activity.page <= activity.count && !activity.loading) {
                    activity.loading = true;
                    activity.footerLayout.setVisibility(View.VISIBLE);
                    MmApi.loadMiniBlogs(activity.uid, activity.page, new PersonalHomePageCallback(this));
                }
            }
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
