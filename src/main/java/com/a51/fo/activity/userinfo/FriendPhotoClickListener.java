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
		adapter.activity.transferTask.setCurrentIndex(position);
		adapter.activity.transferTask.setImageViews(adapter.activity
				.getPhotoImages(adapter.photoUrls.size()));
		adapter.activity.transfer.apply(adapter.activity.transferTask).show(
				new FriendActionCallback(this));
	}
}
