/*
 * Login callback tied to the dynamic password fragment, which reads that fragment's deviceBound
 * flag once the login completes.
 */
package com.a51.fo.fragment;

import java.util.Map;

import com.a51.fo.callback.LoginCallback;

final class DeviceFlagCallback extends LoginCallback {
	final FODynamicPasswordFragment fragment;

	DeviceFlagCallback(FODynamicPasswordFragment dynamicPasswordFragment) {
		this.fragment = dynamicPasswordFragment;
	}

	public void onComplete(Map response) {
		boolean bound = this.fragment.deviceBound;
	}
}
