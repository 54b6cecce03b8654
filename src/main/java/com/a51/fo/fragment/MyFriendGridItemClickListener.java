/*
 * Opens the personal home page for the tapped entry of the my-friend grid. It reads the MmInfo at
 * that position from the fragment's myFriendList, passes it under the "51" extra, and logs the
 * same friend_face_click0 event as the make-friend grid.
 */
package com.a51.fo.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.a51.fo.account.MmInfo;
import com.a51.fo.activity.FOPersonalHomePageActivity;
import com.analytics.core.Analytics;

final class MyFriendGridItemClickListener implements AdapterView.OnItemClickListener {


	MyFriendGridItemClickListener(FOFriendFragment fr) {
		 fragment=fr;
	}
	final FOFriendFragment fragment;
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent toHomeIntent = new Intent(fragment.context, FOPersonalHomePageActivity.class);
		MmInfo mmInfo = (MmInfo) fragment.myFriendList.get(position);
		toHomeIntent.putExtra("51", mmInfo);
		fragment.startActivity(toHomeIntent);
		Analytics.onEvent(fragment.context, "friend_face_click0");
	}
}
