/*
 * Builds a three-entry filter popup on the activity each time the view is clicked, anchors it to
 * that view, and dims the window. Each entry pairs a label with a drawable resource id, which is
 * stored through setCount. Item clicks go to FilterItemClickListener and dismissal to
 * FilterDismissListener. Both receive this listener, so they reach the same activity and its
 * actionBar.
 */
package com.a51.fo.activity.userinfo;

import com.a51.fo.R;
import android.view.View;
import android.view.WindowManager;

import com.a51.fo.model.info.FilterItem;
import com.a51.fo.definedview.FOPopupMenu;

final class FilterClickListener implements View.OnClickListener {
    final FOYydbActivity activity;

    FilterClickListener(FOYydbActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View v) {
        // A fresh menu replaces the activity's actionBar on every click, so the item and dismiss
        // listeners attached below always act on the menu currently shown.
        this.activity.actionBar = new FOPopupMenu(this.activity);
        FilterItem item = new FilterItem();
        item.setName("全部参与");
        item.setCount(R.drawable.yydb_filter_all);
        this.activity.actionBar.addItem(item);
        item = new FilterItem();
        item.setName("进行中");
        item.setCount(R.drawable.yydb_filter_ongoing);
        this.activity.actionBar.addItem(item);
        item = new FilterItem();
        item.setName("已揭晓");
        item.setCount(R.drawable.yydb_filter_revealed);
        this.activity.actionBar.addItem(item);
        this.activity.actionBar.setOnItemClickListener(new FilterItemClickListener(this));
        this.activity.actionBar.show(v);
        // dim the window while the menu is open
        WindowManager.LayoutParams lp = this.activity.getWindow().getAttributes();
        // 0.6 makes the whole window 60% opaque; alpha only takes effect once written back through
        // setAttributes.
        lp.alpha = 0.6f;
        this.activity.getWindow().setAttributes(lp);
        // The dismiss listener is attached through the menu's popupWindow field after show(v) has
        // run.
        this.activity.actionBar.popupWindow.setOnDismissListener(new FilterDismissListener(this));
    }
}
