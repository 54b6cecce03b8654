/*
 * Restores the host activity's window to full opacity when the detail fragment's popup closes, by
 * setting the window alpha back to 1.0.
 */
package com.a51.fo.fragment.yydb;

import android.view.WindowManager;
import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {

	final FOYYDBDetailFragment fragment;

	PopupDismissListener(FOYYDBDetailFragment fOYYDBDetailFragment) {
		fragment = fOYYDBDetailFragment;
	}

	@Override
	public final void onDismiss() {
		// The attributes are read, changed and then written back through setAttributes.
		// getActivity() must not be null when the popup closes.
		WindowManager.LayoutParams layoutparams = fragment.getActivity().getWindow().getAttributes();
		layoutparams.alpha = 1.0F;
		fragment.getActivity().getWindow().setAttributes(layoutparams);
	}
}
