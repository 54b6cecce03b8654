/*
 * A login callback whose completion does nothing: the result map is discarded and the stored
 * activity is not used here.
 */
package com.a51.fo.activity.discover;

import com.a51.fo.callback.LoginCallback;

import java.util.Map;

/**
 * 不做任何处理的回调
 */
final class PasswordMapCallback extends LoginCallback {
	final FODynamicPasswordActivity activity;

	PasswordMapCallback(FODynamicPasswordActivity fodynamicpasswordactivity) {
		activity = fodynamicpasswordactivity;
	}

	@Override
	public final void onComplete(Map map) {
	}

}
