/*
 * Handles an inserted range for the personal home page. On success it stores count, advances page
 * by one and appends unseen comments. It then always clears loading and sends 5 to handler4.
 */
package com.a51.fo.activity;

import com.a51.fo.account.WeiboItem;
import com.a51.fo.callback.DataObserver;

import java.util.ArrayList;
import java.util.List;

final  class PersonalHomePageCallback extends DataObserver{

    final PersonalHomeScrollListener parent;

    PersonalHomePageCallback(PersonalHomeScrollListener parent){
        this.parent=parent;
    }
    @Override
    public final void onRangeInserted(boolean isSuccess, List items, int count, int index) {
        if (isSuccess) {
            parent.activity.count = count;
            parent.activity.page = parent.activity.page + 1;
            // The contains check skips items already in comments, so a repeated page adds nothing.
            for (WeiboItem item : (ArrayList<WeiboItem>) items) {
                if (!parent.activity.comments.contains(item)) {
                    parent.activity.comments.add(item);
                }
            }
        }
        // Cleared even on failure, so a failed load does not leave loading stuck at true.
        parent.activity.loading = false;
        parent.activity.handler4.sendEmptyMessage(5);
    }
}
