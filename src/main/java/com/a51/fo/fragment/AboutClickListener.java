/*
 * Opens the about screen when its view is clicked, then logs a "my_about_click" analytics event;
 * both steps use the owning FOMyFragment's context.
 */
package com.a51.fo.fragment;

import android.content.Intent;
import android.view.View;

import com.a51.fo.activity.my.FOAbout51Activity;
import com.analytics.core.Analytics;

final class AboutClickListener implements View.OnClickListener {
	final FOMyFragment fragment;

	AboutClickListener(FOMyFragment fOMyFragment) {
		this.fragment = fOMyFragment;
	}

	public void onClick(View view) {
		Intent intent = new Intent(this.fragment.context, FOAbout51Activity.class);
		this.fragment.startActivity(intent);
		Analytics.onEvent(this.fragment.context, "my_about_click");
	}
}
