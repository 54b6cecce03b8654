/*
 * Handles an ApiResponse for the activity: errno 0 sets its loveSent flag, and any other errno
 * leaves the flag unchanged and shows the response's error text as a toast.
 */
package com.a51.fo.activity.userinfo;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;

final class FollowResultCallback extends ResponseCallback {
	final FOUserInfoAcitity activity;

	FollowResultCallback(FOUserInfoAcitity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onResult(ApiResponse apiResponse) {
		if (apiResponse.errno == 0) {
			activity.loveSent = true;
		} else {
			ToastUtil.show(activity, apiResponse.error);
			return;
		}
	}
}
