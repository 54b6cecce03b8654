/*
 * Receives a page of a user's posts for the personal home page. On success it stores count as the
 * page limit and index plus one as the next page, appends posts not yet in comments, and sends
 * message 4 to handler4. A failure leaves the state unchanged.
 */
package com.a51.fo.activity;

import com.a51.fo.account.WeiboItem;
import com.a51.fo.callback.DataObserver;

import java.util.ArrayList;
import java.util.List;

final class PersonalHomeListCallback extends DataObserver {
    final FOPersonalHomePageActivity activity;

    PersonalHomeListCallback(FOPersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRangeInserted(boolean isSuccess, List items, int count, int index) {
        if (isSuccess) {
            activity.count = count;
            activity.page = index;
            // For example, index 1 gives page 2, which PersonalHomeScrollListener requests next
            // while page stays within count.
            activity.page = activity.page + 1;
            for (WeiboItem item : (ArrayList<WeiboItem>) items) {
                if (!activity.comments.contains(item)) {
                    activity.comments.add(item);
                }
            }
            activity.handler4.sendEmptyMessage(4);
        }
    }
}
