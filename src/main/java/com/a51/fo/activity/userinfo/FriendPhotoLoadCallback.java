package com.a51.fo.activity.userinfo;

import com.bumptech.glide.g.e_2;

final class FriendPhotoLoadCallback implements e_2 {

	final FriendPhotoAdapter adapter;
	final int position;

	FriendPhotoLoadCallback(FriendPhotoAdapter friendPhotoAdapter, int position) {
		super();
		adapter = friendPhotoAdapter;
		this.position = position;
	}

	@Override
	public final boolean a() {
		adapter.activity.photoViewer
				.addUrl((String) adapter.photoUrls.get(position));
		return false;
	}
}
