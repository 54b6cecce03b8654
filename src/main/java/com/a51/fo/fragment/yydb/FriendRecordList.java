/*
 * List whose contains ignores its own elements. Instead it reports whether the owning fragment's
 * itemList already holds an MmInfo with the same uid. Every other ArrayList method works on the
 * list's own storage.
 */
package com.a51.fo.fragment.yydb;

import com.a51.fo.account.MmInfo;

import java.util.ArrayList;
import java.util.List;

final class FriendRecordList extends ArrayList {
    final FONewFriendFragment fragment;

    FriendRecordList(FONewFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean contains(Object o) {
        MmInfo mmInfo = (MmInfo) o;
        boolean result = false;
        // The argument must be an MmInfo or the cast throws. A match means equal getUid values,
        // not the same object.
        for (MmInfo mmInfo2 : (List<MmInfo>) fragment.itemList) {
            if (mmInfo2.getUid().equals(mmInfo.getUid())) {
                result = true;
                break;
            }
        }
        return result;
    }
}
