/*
 * Handles the first load of a feed. On success it replaces the feed's list with the returned
 * friends, stores the page count and sets that feed's page counter to the returned page plus one.
 * It then posts message 1 for feed type 1 or 5 for feed type 2. On failure it shows an error
 * toast, then posts message 2 for feed type 1, or clears headerList and posts message 5.
 */
package com.a51.fo.fragment.yydb;

import com.a51.fo.callback.DataObserver;
import com.a51.fo.helper.ToastUtil;
import com.logging.core.Logger;

import java.util.List;

final class NewFriendRequestCallback extends DataObserver {
    final FONewFriendFragment fragment;

    NewFriendRequestCallback(FONewFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRangeRemoved(boolean result, List listFriend, int totalPage, int page) {
        if (result) {
            if (fragment.feedType == 1) {
                fragment.itemList.clear();
                fragment.itemList.addAll(listFriend);
                Logger.info("total" + totalPage);
                fragment.pageCount = totalPage;
                // When the returned page is 1, makeFriendPage ends at 2, so the next load asks for
                // page 2.
                fragment.makeFriendPage = page;
                fragment.makeFriendPage++;
                fragment.handler.sendEmptyMessage(1);
                return;
            } else if (fragment.feedType == 2) {
                fragment.headerList.clear();
                fragment.headerList.addAll(listFriend);
                Logger.info("total" + totalPage);
                // total is the upper bound that NewFriendScrollStateListener checks before loading
                // more grid pages.
                fragment.total = totalPage;
                fragment.myFriendPage = page;
                fragment.myFriendPage++;
                fragment.handler.sendEmptyMessage(5);
                return;
            } else {
                return;
            }
        }

        ToastUtil.showError();
        if (fragment.feedType == 1) {
            fragment.handler.sendEmptyMessage(2);
        } else {
            // Every feed type other than 1 ends up here, so message 5 installs the grid with an
            // empty list.
            fragment.headerList.clear();
            fragment.handler.sendEmptyMessage(5);
        }
    }
}
