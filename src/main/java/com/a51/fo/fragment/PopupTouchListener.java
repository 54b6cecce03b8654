/*
 * Dismisses the photo popup when a touch is released above its panel. It compares the event's y
 * with the panel's top; action 1 is ACTION_UP.
 */
package com.a51.fo.fragment;

import com.a51.fo.R;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

final class PopupTouchListener implements View.OnTouchListener {
	final FOMyFragment fragment;
	final PhotoPickPopup popup;

	PopupTouchListener(PhotoPickPopup photoPickPopup, FOMyFragment fOMyFragment) {
		this.popup = photoPickPopup;
		this.fragment = fOMyFragment;
	}

	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(View view, MotionEvent event) {
		int top = this.popup.contentView.findViewById(R.id.popup_panel).getTop();
		int y = (int) event.getY();
		// Dismiss when the touch is released above the popup panel
		if (event.getAction() == 1 && y < top) {
			this.popup.dismiss();
		}
		// Returning true consumes every touch, including those inside the panel.
		return true;
	}
}
