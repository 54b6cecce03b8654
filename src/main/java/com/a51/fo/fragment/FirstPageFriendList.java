/*
 * A list whose contains test searches the owning fragment's makeFriendList by uid rather than its
 * own elements, so membership follows that fragment list.
 */
package com.a51.fo.fragment;

import com.a51.fo.account.MmInfo;

import java.util.ArrayList;
import java.util.Iterator;

final class FirstPageFriendList extends ArrayList {
    FirstPageFriendList(FOFriendFragment fofriendfragment) {
        fragment = fofriendfragment;
    }

    // Friends are matched by uid so that loaded pages add no duplicates
    @Override
    public final boolean contains(Object obj) {
        // The argument must be an MmInfo or this cast throws; an empty makeFriendList makes the
        // loop end at once and return false.
        MmInfo mminfo = (MmInfo) obj;
        boolean flag = false;
        Iterator iterator = fragment.makeFriendList.iterator();
        do {
            if (!iterator.hasNext())
                break;
            MmInfo mminfo1 = (MmInfo) iterator.next();
            if (!mminfo1.getUid().equals(mminfo.getUid()))
                continue;
            flag = true;
            break;
        } while (true);
        return flag;
    }

    final FOFriendFragment fragment;
}
