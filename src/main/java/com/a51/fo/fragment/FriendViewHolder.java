/*
 * Holds the avatar, description and three icon views for one friend entry shown by
 * FOFriendFragment, along with that fragment.
 */
package com.a51.fo.fragment;

import android.widget.ImageView;
import android.widget.TextView;

final class FriendViewHolder {
	public ImageView avatarView;
	public TextView descView;
	public ImageView firstIconView;
	final FOFriendFragment fragment;
	public ImageView secondIconView;
	public ImageView thirdIconView;

	private FriendViewHolder(FOFriendFragment fragmen) {
		this.fragment = fragmen;
	}

	/**
	 * Package-visible constructor that ignores its byte argument and simply delegates to the
	 * private one.
	 */
	FriendViewHolder(FOFriendFragment fragment, byte unused) {
		this(fragment);
	}


}
