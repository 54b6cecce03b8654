/*
 * Shows the back-to-top view once the scroll offset reaches the banner container's height, hides
 * it above that, and logs each offset pair.
 */
package com.a51.fo.fragment.yydb;

import android.view.View;

import com.a51.fo.callback.DimensionCallback;
import com.logging.core.Logger;

final class ScrollListener implements DimensionCallback {

	final FOYYDBFragment fragment;

	ScrollListener(FOYYDBFragment fOYYDBFragment) {
		fragment = fOYYDBFragment;
	}

	@Override
	public final void onDimensions(int scrollX, int scrollY) {
		// For example, with a 300 px banner container, scrollY 299 hides the view and 300 shows
		// it.
		if (scrollY >= fragment.bannerContainer.getHeight()) {
			fragment.backToTopView.setVisibility(View.VISIBLE);
		} else {
			fragment.backToTopView.setVisibility(View.INVISIBLE);
		}
		Logger.debug((new StringBuilder()).append(scrollX).append(",").append(scrollY).toString(), new Object[0]);
	}
}
