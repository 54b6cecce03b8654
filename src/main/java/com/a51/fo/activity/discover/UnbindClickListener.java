/*
 * Begins unbinding the device from dynamic password protection by asking for confirmation. Params
 * with action "unbindDevice" are passed to one of two callbacks, chosen by whether the user has a
 * mobile number on record.
 */
package com.a51.fo.activity.discover;

import android.view.View;

import com.a51.fo.account.UserManager;
import com.a51.fo.helper.StringUtil;
import com.a51.fo.helper.ToastUtil;

import java.util.HashMap;

/**
 * 解除动态密保点击事件
 */
final class UnbindClickListener implements android.view.View.OnClickListener {
	final FODynamicPasswordActivity activity;

	UnbindClickListener(FODynamicPasswordActivity fodynamicpasswordactivity) {
		activity = fodynamicpasswordactivity;
	}

	@Override
	public final void onClick(View view) {
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("action", "unbindDevice");
		// An empty or missing mobile field goes to MobileBindFallbackCallback and any other value
		// to MobileConfirmFallbackCallback. Both dialogs show the same text and buttons.
		if (StringUtil.isEmpty(UserManager.getUserField("mobile"))) {
			ToastUtil.showConfirmDialog(activity, "解除绑定后帐号将不受保护，是否前往验证密保手机以解除绑定？", "前往验证", "取消", new MobileBindFallbackCallback(activity,hashMap));
		} else {
			ToastUtil.showConfirmDialog(activity, "解除绑定后帐号将不受保护，是否前往验证密保手机以解除绑定？", "前往验证", "取消", new MobileConfirmFallbackCallback(activity,hashMap));
		}
	}

}
