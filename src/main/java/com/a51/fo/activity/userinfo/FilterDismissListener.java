/*
 * Resets the alpha of the owning activity's window to 1.0 when the filter popup is dismissed.
 */
package com.a51.fo.activity.userinfo;

import android.view.WindowManager;
import android.widget.PopupWindow;

final class FilterDismissListener implements PopupWindow.OnDismissListener {
    final FilterClickListener filter;

    FilterDismissListener(FilterClickListener filterClickListener) {
        this.filter = filterClickListener;
    }

    @Override
    public final void onDismiss() {
        WindowManager.LayoutParams lp = this.filter.activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        // The changed attributes are set back on the window, because editing the returned
        // LayoutParams alone does not refresh it.
        this.filter.activity.getWindow().setAttributes(lp);
    }
}
