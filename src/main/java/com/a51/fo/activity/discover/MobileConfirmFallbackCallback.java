/*
 * When a login call completes, starts FOMobileConfirmActivity with the request map captured at
 * construction. The completion map is not read, so the next screen gets only requestData.
 */
package com.a51.fo.activity.discover;

import android.content.Intent;

import com.a51.fo.activity.FOMobileConfirmActivity;
import com.a51.fo.callback.LoginCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机验证
 */
final class MobileConfirmFallbackCallback extends LoginCallback {
	final FODynamicPasswordActivity activity;
	final HashMap requestData;

	MobileConfirmFallbackCallback(FODynamicPasswordActivity fodynamicpasswordactivity, HashMap hashmap) {
		activity = fodynamicpasswordactivity;
		requestData = hashmap;
	}

	@Override
	public final void onComplete(Map map) {
		Intent intent = new Intent(activity, FOMobileConfirmActivity.class);
		// Passed as a Serializable extra, so every entry in the map must be serializable.
		intent.putExtra("requestData", requestData);
		activity.startActivity(intent);
	}
}
