/*
 * Makes the activity's loveLayout visible, then posts message 7 to its handler when the reply's
 * error field equals "1", or message 8 otherwise.
 */
package com.a51.fo.activity.userinfo;

import android.view.View;
import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;

final class FollowStatusCallback extends ResponseCallback {

	final FOUserInfoAcitity activity;

	FollowStatusCallback(FOUserInfoAcitity activity2) {
		super();
		activity = activity2;
	}

	@Override
	public final void onResult(ApiResponse apiResponse) {
		activity.loveLayout.setVisibility(View.VISIBLE);
		// A null error field takes the message 8 branch, because equals is called on the literal.
		if ("1".equals(apiResponse.error)) {
			activity.handler12.sendEmptyMessage(7);
		} else {
			activity.handler12.sendEmptyMessage(8);
		}
	}
}
