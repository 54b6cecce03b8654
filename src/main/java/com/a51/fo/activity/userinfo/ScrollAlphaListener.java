/*
 * Maps the scroll offset to the title bar's look. From 0 up to scrollThreshold, rootLayout becomes
 * black with an alpha that rises linearly. Past the threshold it takes a resource colour at full
 * opacity and titleText is shown.
 */
package com.a51.fo.activity.userinfo;

import android.view.View;
import android.graphics.Color;

import com.a51.fo.definedview.ScrollListener;

final class ScrollAlphaListener implements ScrollListener {

	final FOUserInfoAcitity activity;

	ScrollAlphaListener(FOUserInfoAcitity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onScroll(int position) {
		// fade the title bar in as the page scrolls
		float alpha = (float) position / activity.scrollThreshold * 255F;
		// For example, with scrollThreshold 500 and position 250, alpha is 250 / 500 * 255 =
		// 127.5, cast to 127. A negative position matches neither branch and changes nothing.
		if (position <= activity.scrollThreshold && position >= 0) {
			activity.rootLayout.setBackgroundColor(Color.argb((int) alpha, 0, 0,
					0));
			// Below 400 the second test always passes, so the title is hidden for any position
			// under 400.
			if (position >= 400) {
				activity.titleText.setVisibility(View.VISIBLE);
				activity.rootLayout.setOnClickListener(new EmptyClickListener(
						this));
			} else if (position <= 450) {
				activity.titleText.setVisibility(View.GONE);
			}
		} else if (position > activity.scrollThreshold) {
			activity.titleText.setVisibility(View.VISIBLE);
			activity.rootLayout.getBackground().setAlpha(0xff);
			activity.rootLayout.setBackgroundColor(activity.getResources()
					.getColor(17170444));
		}
	}
}
