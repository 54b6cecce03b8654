/*
 * Observer for list data changes where every hook is empty, so subclasses override only the events
 * they need; range hooks also receive positions and an item count.
 */
package com.a51.fo.callback;

import com.a51.fo.account.MmInfo;

import java.util.List;

public abstract class DataObserver {
    public void onListChanged(boolean appended, List list) {
    }

    public void onItemChanged(boolean appended, MmInfo item) {
    }

    public void onRangeInserted(boolean appended, List list, int positionStart, int itemCount) {
    }

    public void onRangeRemoved(boolean appended, List list, int positionStart, int itemCount) {
    }

    public void onRangeMoved(boolean appended, List list, int fromPosition, int toPosition, int itemCount) {
    }
}
