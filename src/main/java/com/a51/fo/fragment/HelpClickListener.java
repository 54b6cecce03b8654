/*
 * Opens the help screen when its view is clicked, then logs a "my_help_click" analytics event;
 * both steps use the owning FOMyFragment's context.
 */
package com.a51.fo.fragment;

import android.content.Intent;
import android.view.View;

import com.a51.fo.activity.my.FOHelpActivity;
import com.analytics.core.Analytics;

final class HelpClickListener implements View.OnClickListener {
	final FOMyFragment fragment;

	HelpClickListener(FOMyFragment fOMyFragment) {
		this.fragment = fOMyFragment;
	}

	public void onClick(View view) {
		Intent intent = new Intent(this.fragment.context, FOHelpActivity.class);
		this.fragment.startActivity(intent);
		Analytics.onEvent(this.fragment.context, "my_help_click");
	}
}
