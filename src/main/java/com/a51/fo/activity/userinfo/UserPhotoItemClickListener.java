/*
 * Grid item listener that starts FOUserPhotoActivity when the last cell is tapped; taps on other
 * cells do nothing.
 */
package com.a51.fo.activity.userinfo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class UserPhotoItemClickListener implements AdapterView.OnItemClickListener {
	
	final FOUserInfoAcitity activity;

	UserPhotoItemClickListener(FOUserInfoAcitity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// the last cell opens the full photo list
		if (position == parent.getChildCount() - 1) {
			Intent intent = new Intent(activity, FOUserPhotoActivity.class);
			// Without userInfo the activity still starts, just without the userName and userId
			// extras.
			if (activity.userInfo != null) {
				intent.putExtra("userName", activity.userInfo.getNickname());
				intent.putExtra("userId", activity.userInfo.getUid());
			}
			activity.startActivity(intent);
		}
	}
}
