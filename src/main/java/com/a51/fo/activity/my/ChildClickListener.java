/*
 * Collapses the group of whichever child row is clicked in the help list.
 */
package com.a51.fo.activity.my;

import android.view.View;
import android.widget.ExpandableListView;

final class ChildClickListener implements ExpandableListView.OnChildClickListener {
    final FOHelpActivity activity;

    ChildClickListener(FOHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        activity.helpList.collapseGroup(groupPosition);
        // Returning false leaves the click unconsumed, so the list's default child-click handling
        // still runs.
        return false;
    }
}
