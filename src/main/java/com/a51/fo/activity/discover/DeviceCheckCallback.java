/*
 * Checks a successful API reply by comparing the stored "device" field with the value from
 * RequestSigner.getIdfa(). When they differ it shows a toast and closes the dynamic password
 * screen; replies with a non-zero errno are ignored.
 */
package com.a51.fo.activity.discover;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.account.RequestSigner;
import com.a51.fo.account.UserManager;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;

/**
 * 验证当前设备与绑定设备是否一致
 */
final class DeviceCheckCallback extends ResponseCallback {
	final FODynamicPasswordActivity activity;

	DeviceCheckCallback(FODynamicPasswordActivity fodynamicpasswordactivity) {
		activity = fodynamicpasswordactivity;
	}

	@Override
	public final void onResult(ApiResponse apiresponse) {
		if(apiresponse.errno == 0) {
			String s = UserManager.getUserField("device");
			// A missing, empty or different device value all count as a changed binding.
			if(s == null || s.equals("") || !s.equals(RequestSigner.getIdfa())){
				ToastUtil.showToast(activity, "您的绑定信息已被更新，请重试。");
				activity.finish();
			}
		}
	}
}
