/*
 * Opens the activity's album viewer at the tapped photo. It sets the shared albumTask's index and
 * image views, then applies that task to albumTransfer and shows it with a FriendActionCallback.
 */
package com.a51.fo.activity.userinfo;

import android.view.View;

final class FriendPhotoClickListener implements View.OnClickListener{
	
	final int position;
	final FriendPhotoAdapter adapter;

	FriendPhotoClickListener(FriendPhotoAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		adapter.activity.albumTask.setCurrentIndex(position);
		adapter.activity.albumTask.setImageViews(adapter.activity
				.getPhotoImages(adapter.photoUrls.size()));
		adapter.activity.albumTransfer.apply(adapter.activity.albumTask).show(
				new FriendActionCallback(this));
	}
}
