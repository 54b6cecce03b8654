/*
 * Receives the result of a friend-list load. On success it stores the list in the activity's
 * pendingList and posts message 4, whose handler fills the album grid. On failure it hides the
 * album section and its divider.
 */
package com.a51.fo.activity.userinfo;

import android.view.View;
import com.a51.fo.callback.DataObserver;

import java.util.List;

final class FriendListCallback extends DataObserver {

	final FOUserInfoAcitity activity;

	FriendListCallback(FOUserInfoAcitity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onRangeInserted(boolean successed, List gameList,
			int total_number, int back_total) {
		if (successed) {
			activity.pendingList = gameList;
			activity.handler12.sendEmptyMessage(4);
		} else {
			activity.albumSection.setVisibility(View.GONE);
			activity.albumDivider.setVisibility(View.GONE);
		}
	}
}
