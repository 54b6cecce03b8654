/*
 * Runs after user info has been reloaded following a successful QQ bind. It shows a success toast
 * and calls the fragment's onResume so the QQ row now shows as bound.
 */
package com.a51.fo.fragment.my;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;

final class QqBindSuccessCallback extends ResponseCallback {

	QqBindSuccessCallback(QqBindCallback qqBindCallback) {
		super();

		this.parent = qqBindCallback;
	}

	final QqBindCallback parent;

	@Override
	public final void onResult(ApiResponse apiResponse) {
		ToastUtil.showToast(parent.qqAuthCallback.fragment.getActivity(), "绑定成功");
		parent.qqAuthCallback.fragment.onResume();
	}
}
