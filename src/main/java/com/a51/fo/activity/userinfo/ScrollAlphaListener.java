package com.a51.fo.activity.userinfo;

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
		float alpha = (float) position / activity.maxScroll * 255F;
		if (position <= activity.maxScroll && position >= 0) {
			activity.titleBar.setBackgroundColor(Color.argb((int) alpha, 0, 0,
					0));
			if (position >= 400) {
				activity.titleShadow.setVisibility(0);
				activity.titleBar.setOnClickListener(new EmptyClickListener(
						this));
			} else if (position <= 450) {
				activity.titleShadow.setVisibility(8);
			}
		} else if (position > activity.maxScroll) {
			activity.titleShadow.setVisibility(0);
			activity.titleBar.getBackground().setAlpha(0xff);
			activity.titleBar.setBackgroundColor(activity.getResources()
					.getColor(17170444));
		}
	}
}
