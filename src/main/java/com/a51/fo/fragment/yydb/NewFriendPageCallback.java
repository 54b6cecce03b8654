/*
 * Merges a further page of friends into the list of the active feed. On success, feed type 1 adds
 * to itemList and feed type 2 adds to headerList, skipping entries already present. It then
 * advances that feed's page counter, calls refreshFriendList and posts message 3 or 6 so
 * NewFriendHandler redraws. On failure it posts message 4.
 */
package com.a51.fo.fragment.yydb;

import com.a51.fo.callback.DataObserver;
import com.a51.fo.account.MmInfo;
import com.logging.core.Logger;

import java.util.List;

final class NewFriendPageCallback extends DataObserver {

    final FONewFriendFragment fragment;

    NewFriendPageCallback(FONewFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRangeRemoved(boolean result, List listFriend, int totalPage, int page) {
        if (result) {
            if (fragment.feedType == 1) {
                // RefreshRunnable sets makeFriendPage to 1, so the page that follows a
                // pull-to-refresh replaces itemList instead of being appended to it.
                if (fragment.makeFriendPage == 1) {
                    fragment.itemList.clear();
                }

                for (Object o : listFriend) {
                    MmInfo mmInfo = (MmInfo) o;
                    // Duplicates are judged by the list's own contains, so the list's type decides
                    // whether the same uid counts as already present.
                    if (!fragment.itemList.contains(mmInfo)) {
                        fragment.itemList.add(mmInfo);
                    }
                }
                fragment.makeFriendPage++;
                fragment.refreshFriendList();
                fragment.handler.sendEmptyMessage(3);
                return;
            }
            if (fragment.feedType == 2) {

                for (Object aListFriend : listFriend) {
                    MmInfo mmInfo = (MmInfo) aListFriend;
                    if (!fragment.headerList.contains(mmInfo)) {
                        fragment.headerList.add(mmInfo);
                    }
                }
                Logger.debug(listFriend.toString(), new Object[0]);
                Logger.debug("page:" + fragment.myFriendPage, new Object[0]);
                fragment.myFriendPage++;
                fragment.refreshFriendList();
                fragment.handler.sendEmptyMessage(6);
                return;
            }
            // A successful result for any other feed type changes nothing and sends no message.
            return;
        }
        // A failed page hides the header and shows the placeholder through message 4.
        fragment.handler.sendEmptyMessage(4);
    }
}
