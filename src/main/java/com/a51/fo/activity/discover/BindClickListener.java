/*
 * Handles bind-button clicks by logging them and asking the activity to check device binding, but
 * only while its deviceMatched flag is false.
 */
package com.a51.fo.activity.discover;

import android.view.View;

import com.util.log.Logger;

/**
 * BIND按钮监听
 */
final class BindClickListener implements android.view.View.OnClickListener {
	final FODynamicPasswordActivity activity;

	BindClickListener(FODynamicPasswordActivity fodynamicpasswordactivity) {
		activity = fodynamicpasswordactivity;
	}

	@Override
	public final void onClick(View view) {
		Logger.log("bind on clicked");
		// Once deviceMatched is true, clicks only log and start no new check.
		if(!activity.deviceMatched) {
			activity.checkDeviceBinding();
		}
	}
}
