/*
 * When the fragment's popup closes, sets the host activity window's alpha back to 1.0, fully
 * opaque. The change takes effect only once the attributes are written back with setAttributes.
 */
package com.a51.fo.fragment.yydb;

import android.view.WindowManager;
import android.widget.PopupWindow;

final class NewFriendPopupDismissListener implements PopupWindow.OnDismissListener {
    final FONewFriendFragment fragment;

    NewFriendPopupDismissListener(FONewFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        WindowManager.LayoutParams params = fragment.getActivity().getWindow().getAttributes();
        params.alpha = 1.0f;
        fragment.getActivity().getWindow().setAttributes(params);
    }
}
