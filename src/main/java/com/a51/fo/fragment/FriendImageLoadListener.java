/*
 * Tracks avatar loads for one friend cell. Each image URL is marked in the friend fragment's
 * itemsCache while its load runs, and unmarked when the load completes, fails or is cancelled. A
 * placeholder badge image fills the avatar view until the loader replaces it.
 */
package com.a51.fo.fragment;

import com.a51.fo.R;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class FriendImageLoadListener implements ImageLoadingListener {
	final FriendListAdapter adapter;
	final FriendViewHolder holder;

	FriendImageLoadListener(FriendListAdapter friendListAdapter, FriendViewHolder friendViewHolder) {
		this.adapter = friendListAdapter;
		this.holder = friendViewHolder;
	}

	@Override
	public void onLoadingStarted(String s, android.view.View view) {
		// The value 1 only flags presence: the other callbacks test the key, not the value.
		this.adapter.fragment.itemsCache.put(s, Integer.valueOf(1));
		this.holder.avatarView.setImageResource(R.drawable.icon_badge_empty);
	}

	@Override
	public void onLoadingFailed(String s, android.view.View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		// The mark is removed only when the cache exists and holds this URL; completion and
		// cancellation repeat the same check.
		if (!(this.adapter.fragment.itemsCache == null || !this.adapter.fragment.itemsCache.containsKey(s))) {
			this.adapter.fragment.itemsCache.remove(s);
		}
	}

	@Override
	public void onLoadingComplete(String s, android.view.View view, Bitmap bitmap) {
		if (!(this.adapter.fragment.itemsCache == null || !this.adapter.fragment.itemsCache.containsKey(s))) {
			this.adapter.fragment.itemsCache.remove(s);
		}
	}

	@Override
	public void onLoadingCancelled(String s, android.view.View view) {
		if (!(this.adapter.fragment.itemsCache == null || !this.adapter.fragment.itemsCache.containsKey(s))) {
			this.adapter.fragment.itemsCache.remove(s);
		}
	}
}
