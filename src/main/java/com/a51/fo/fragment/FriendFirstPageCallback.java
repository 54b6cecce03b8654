/*
 * Takes the result of a first-page friend request and, for the tab the fragment is showing,
 * replaces that tab's list, stores the total and page counters, and signals the fragment's
 * handler. Tab 1 uses makeFriendList with message 1 on success and 2 on failure; tab 2 uses
 * myFriendList with message 5 for both outcomes.
 */
package com.a51.fo.fragment;

import com.a51.fo.callback.DataObserver;
import com.a51.fo.helper.ToastUtil;
import com.util.log.Logger;

import java.util.List;

final class FriendFirstPageCallback extends DataObserver {
    FriendFirstPageCallback(FOFriendFragment fofriendfragment) {
        fragment = fofriendfragment;
    }

    @Override
    public final void onRangeRemoved(boolean flag, List list, int i, int j) {
        if (flag) {
            if (fragment.tabType == 1) {
                fragment.makeFriendList.clear();
                fragment.makeFriendList.addAll(list);
                Logger.logMessage((new StringBuilder("total")).append(i).toString());
                // i is kept as the total, and j is stored as the page counter before being
                // advanced.
                fragment.maxPage = i;
                fragment.curPage = j;
                android.os.Handler handler = fragment.handler;
                // Advancing leaves the counter one past the page reported, e.g. j = 1 gives
                // curPage 2.
                fragment.curPage = fragment.curPage + 1;
                handler.sendEmptyMessage(1);
            } else if (fragment.tabType == 2) {
                fragment.myFriendList.clear();
                fragment.myFriendList.addAll(list);
                Logger.logMessage((new StringBuilder("total")).append(i).toString());
                fragment.totalCount = i;
                fragment.myFriendPage = j;
                android.os.Handler handler1 = fragment.handler;
                fragment.myFriendPage = fragment.myFriendPage + 1;
                handler1.sendEmptyMessage(5);
                return;
            }
        } else {
            // On failure the loading indicator is hidden, and any tab other than 1 falls through
            // to clearing myFriendList, so the second tab ends up empty.
            ToastUtil.dismissLoading();
            if (fragment.tabType == 1) {
                fragment.handler.sendEmptyMessage(2);
                return;
            }
            fragment.myFriendList.clear();
            fragment.handler.sendEmptyMessage(5);
            return;
        }
    }

    final FOFriendFragment fragment;
}
