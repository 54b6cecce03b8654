/*
 * Glide listener for one friend photo: on load it records that position's URL in the activity's
 * thumbCache, and failures are ignored. Both methods return false, so Glide's default handling of
 * the result still runs.
 */
package com.a51.fo.activity.userinfo;

import com.bumptech.glide.request.RequestListener;

final class FriendPhotoLoadCallback implements RequestListener {

	final FriendPhotoAdapter adapter;
	final int position;

	FriendPhotoLoadCallback(FriendPhotoAdapter friendPhotoAdapter, int position) {
		super();
		adapter = friendPhotoAdapter;
		this.position = position;
	}

	public final boolean onException(Exception e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) { return false; }
	@Override
	public final boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, boolean isFromMemoryCache, boolean isFirstResource) {
		// Only the position is stored; the URL is read from photoUrls when the load completes.
		adapter.activity.thumbCache
				.addUrl((String) adapter.photoUrls.get(position));
		return false;
	}
}
