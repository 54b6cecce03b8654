/*
 * Merges the result of a next-page friend request into the current tab's list, skipping entries
 * already there. It then advances that tab's page counter, calls updatePageCount and posts message
 * 3 for tab 1 or 6 for tab 2. A failed request posts message 4 for either tab and leaves all
 * counters unchanged.
 */
package com.a51.fo.fragment;

import com.a51.fo.account.MmInfo;
import com.a51.fo.callback.DataObserver;
import com.util.log.Logger;

import java.util.List;

final class FriendNextPageCallback extends DataObserver {
    FriendNextPageCallback(FOFriendFragment fofriendfragment) {
        fragment = fofriendfragment;
    }

    @Override
    public final void onRangeRemoved(boolean flag, List list, int i, int j) {
        if (flag) {
            if (fragment.tabType == 1) {
                for (MmInfo mminfo : (List<MmInfo>) list) {
                    // Duplicates are judged by makeFriendList's own contains method, so an entry
                    // already loaded from an earlier page is not added twice.
                    if (!fragment.makeFriendList.contains(mminfo))
                        fragment.makeFriendList.add(mminfo);
                }
                FOFriendFragment fofriendfragment1 = fragment;
                // The counter moves only after a successful merge, e.g. curPage 2 becomes 3.
                fofriendfragment1.curPage = fofriendfragment1.curPage + 1;
                FOFriendFragment.updatePageCount(fragment);
                fragment.handler.sendEmptyMessage(3);
                return;
            }
            if (fragment.tabType == 2) {
                for (MmInfo mminfo1 : (List<MmInfo>) list) {
                    if (!fragment.myFriendList.contains(mminfo1))
                        fragment.myFriendList.add(mminfo1);
                }
                Logger.logFormat(list.toString(), new Object[0]);
                Logger.logFormat((new StringBuilder("page:")).append(fragment.myFriendPage).toString(), new Object[0]);
                FOFriendFragment fofriendfragment = fragment;
                fofriendfragment.myFriendPage = fofriendfragment.myFriendPage + 1;
                FOFriendFragment.updatePageCount(fragment);
                fragment.handler.sendEmptyMessage(6);
                return;
            }
            // A success for a tab code other than 1 or 2 changes nothing and posts no message.
            return;
        } else {
            fragment.handler.sendEmptyMessage(4);
            return;
        }
    }

    final FOFriendFragment fragment;
}
