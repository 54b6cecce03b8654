/*
 * Ends the loading state after an API reply, then refreshes user info when errno is zero or
 * otherwise shows the returned error.
 */
package com.a51.fo.fragment.my;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.account.PassportApi;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;

final class QqBindCallback extends ResponseCallback {

	QqBindCallback(QqAuthCallback qqAuthCallback) {
		super();

		this.qqAuthCallback = qqAuthCallback;
	}

	final QqAuthCallback qqAuthCallback;

	@Override
	public final void onResult(ApiResponse apiResponse) {
		ToastUtil.dismissLoading();
		// Cleared before branching, so the busy flag resets on both the success and error paths.
		qqAuthCallback.fragment.busy = false;

		// Only errno 0 counts as success.
		if (apiResponse.errno == 0) {
			// 获取绑定好的用户信息
			PassportApi.refreshUserInfo(new QqBindSuccessCallback(this));
		} else {

			ToastUtil.showError(qqAuthCallback.fragment.getActivity(),
					apiResponse.error);
		}

	}

}
