/*
 * Receives a user's MmInfo: on success it stores it as the activity's userDetail and posts message
 * 3 to handler12, otherwise it posts message 6.
 */
package com.a51.fo.activity.userinfo;

import com.a51.fo.account.MmInfo;
import com.a51.fo.callback.DataObserver;

final class UserInfoCallback extends DataObserver {

	final FOUserInfoAcitity activity;

	UserInfoCallback(FOUserInfoAcitity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemChanged(boolean successed, MmInfo mmInfo) {
		if (successed) {
			// userDetail is assigned before message 3 is sent, so the handler sees the new value.
			activity.userDetail = mmInfo;
			activity.handler12.sendEmptyMessage(3);
		} else {
			activity.handler12.sendEmptyMessage(6);
		}
	}
}
