/*
 * When a login call completes, opens FOMobileBindActivity and passes it the request map captured
 * at construction. The completion map itself is ignored, so the new screen sees only requestData.
 */
package com.a51.fo.activity.discover;

import android.content.Intent;

import com.a51.fo.activity.FOMobileBindActivity;
import com.a51.fo.callback.LoginCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 重新绑定手机验证
 */
final class MobileBindFallbackCallback extends LoginCallback {
	final FODynamicPasswordActivity activity;
	final HashMap requestData;

	MobileBindFallbackCallback(FODynamicPasswordActivity fodynamicpasswordactivity, HashMap hashmap) {
		activity = fodynamicpasswordactivity;
		requestData = hashmap;
	}

	@Override
	public final void onComplete(Map map) {
		Intent intent = new Intent(activity, FOMobileBindActivity.class);
		// The HashMap is carried as a Serializable extra, so every key and value must be
		// serializable.
		intent.putExtra("requestData", requestData);
		activity.startActivity(intent);
	}
}
