/*
 * Toggles device protection when the protect bar is clicked. A logged-out user is sent to login.
 * An unbound device gets an alert. A bound device flips its bit in the user's deviceFlag and posts
 * the new value, signed by RequestSigner, with SetPasswordResultCallback receiving the intended
 * state.
 */
package com.a51.fo.fragment;

import android.view.View;

import java.util.HashMap;

import com.a51.fo.account.PassportApi;
import com.a51.fo.account.RequestSigner;
import com.a51.fo.account.UserManager;
import com.a51.fo.helper.HttpClient;
import com.a51.fo.helper.ToastUtil;
import com.logging.core.Logger;

final class ToggleProtectClickListener implements View.OnClickListener {
	final FODynamicPasswordFragment fragment;

	ToggleProtectClickListener(FODynamicPasswordFragment dynamicPasswordFragment) {
		this.fragment = dynamicPasswordFragment;
	}

	public void onClick(View v) {
		boolean enable = false;
		this.fragment.startFlipAnimation(this.fragment.protectBar);
		Logger.debug("dynamic_nosafe_layout", new Object[0]);
		if (!UserManager.loadUserInfo()) {
			PassportApi.startLoginActivity(this.fragment.context);
		} else if (this.fragment.deviceBound) {
			if (!this.fragment.protectedFlag) {
				// The request asks for the opposite of the current protectedFlag.
				enable = true;
			}
			int location = TabType.MODE_FIRST - 1;
			// parseInt throws NumberFormatException if the stored deviceFlag is not an integer.
			int flag = Integer.parseInt(UserManager.getUserField("deviceFlag"));
			// Set or clear this device's protection bit
			int mask = 1 << location;
			// For example, with flag 5 (binary 101) and location 1, the mask is 2: enabling gives
			// 7 and disabling keeps 5.
			int newFlag = enable ? mask | flag : ~mask & flag;
			HashMap<String, String> params = new HashMap<>();
			params.put("action", "deviceFlag");
			params.put("deviceFlag", String.valueOf(newFlag));
			HttpClient.post("https://passport.portal.example/app/checkToken/", RequestSigner.sign(params), new SetPasswordResultCallback(this.fragment, enable));
		} else {
			ToastUtil.showAlert(this.fragment.context, "请先绑定此设备才能开启保护");
		}
	}
}
