/*
 * Handles the server reply to a dynamic-password switch toggle: on success it refreshes user info,
 * and on failure it shows the error and flips the switch back.
 */
package com.a51.fo.activity.discover;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.account.PassportApi;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;

/**
 * 动态密保开关
 */
final class DeviceFlagCallback extends ResponseCallback {
	/**
	 * The state the user toggled to; on failure the switch is set to its opposite.
	 */
	final boolean isChecked;
	final FODynamicPasswordActivity activity;

	DeviceFlagCallback(FODynamicPasswordActivity fodynamicpasswordactivity, boolean flag) {
		activity = fodynamicpasswordactivity;
		isChecked = flag;
	}

	@Override
	public final void onResult(ApiResponse response) {
		if(response.errno == 0) {
			PassportApi.refreshUserInfo((ResponseCallback) null);
		} else {
			ToastUtil.showToast(activity, response.error);
			// Detaching the listener first keeps setChecked from firing it again, and a fresh
			// DeviceFlagCheckListener is attached afterward.
			activity.enableSwitch.setOnCheckedChangeListener(null);
			activity.enableSwitch.setChecked(!isChecked);
			activity.enableSwitch.setOnCheckedChangeListener(new DeviceFlagCheckListener(activity));
		}
	}
}
