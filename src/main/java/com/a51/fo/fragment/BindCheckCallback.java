/*
 * Reacts to an API response for the dynamic password screen by checking that the user's stored
 * "device" field still matches RequestSigner.getIdfa(); responses with a non-zero errno are
 * ignored.
 */
package com.a51.fo.fragment;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.account.RequestSigner;
import com.a51.fo.account.UserManager;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;

final class BindCheckCallback extends ResponseCallback {
	final FODynamicPasswordFragment fragment;

	BindCheckCallback(FODynamicPasswordFragment dynamicPasswordFragment) {
		this.fragment = dynamicPasswordFragment;
	}

	public void onResult(ApiResponse res) {
		if (res.errno == 0) {
			String deviceId = UserManager.getUserField("device");
			// A missing or empty stored value counts as a mismatch, and any mismatch shows the
			// alert and finishes the hosting activity.
			if (deviceId == null || deviceId.equals("") || !deviceId.equals(RequestSigner.getIdfa())) {
				ToastUtil.showAlert(this.fragment.context, "您的绑定信息已被更新，请重试。");
				this.fragment.getActivity().finish();
			}
		}
	}
}
