/*
 * Merges a page of weibo items into the activity's tempList and signals handler12 with message 5;
 * an unsuccessful result changes nothing.
 */
package com.a51.fo.activity.userinfo;

import com.a51.fo.account.WeiboItem;
import com.a51.fo.callback.DataObserver;

import java.util.Iterator;
import java.util.List;

final class FriendPhotosCallback extends DataObserver {
	final FOUserInfoAcitity activity;

	FriendPhotosCallback(FOUserInfoAcitity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onRangeMoved(boolean successed, List weiboList,
			int total_number, int back_total, int fromPosition) {
		if (successed) {
			// loadCount takes the fromPosition value passed with this page.
			activity.loadCount = fromPosition;
			for (Iterator iterator = weiboList.iterator(); iterator
					.hasNext();) {
				WeiboItem weiboItem = (WeiboItem) iterator.next();
				// contains uses WeiboItem equality, so an item already present, e.g. from an
				// earlier page, is skipped instead of added twice.
				if (!activity.tempList.contains(weiboItem)) {
					activity.tempList.add(weiboItem);
				}
			}
			// Message 5 is sent even when every item was a duplicate.
			activity.handler12.sendEmptyMessage(5);
		}
	}
}
