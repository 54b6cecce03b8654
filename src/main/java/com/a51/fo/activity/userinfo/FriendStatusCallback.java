/*
 * Makes the activity's followLayout visible and posts message 9 when the reply's error field
 * equals "1", otherwise message 10. The handler then sets followSent and the follow icon and label
 * to match.
 */
package com.a51.fo.activity.userinfo;

import android.view.View;
import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;

final class FriendStatusCallback extends ResponseCallback {

	final FOUserInfoAcitity activity;

	FriendStatusCallback(FOUserInfoAcitity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onResult(ApiResponse apiResponse) {
		activity.followLayout.setVisibility(View.VISIBLE);
		if ("1".equals(apiResponse.error)) {
			activity.handler12.sendEmptyMessage(9);
		} else {
			activity.handler12.sendEmptyMessage(10);
		}
	}
}
