/*
 * Pauses Glide requests for the adapter's activity while the album transfer view is shown, and
 * resumes them when it is dismissed.
 */
package com.a51.fo.activity.userinfo;

import com.a51.fo.Transfree.transfer.TransferCallback;
import com.bumptech.glide.Glide;

final class FriendActionCallback implements TransferCallback{

	final FriendPhotoClickListener clickListener;

	FriendActionCallback(FriendPhotoClickListener friendPhotoClickListener) {
		super();
		clickListener = friendPhotoClickListener;
	}

	@Override
	public final void onShow() {
		// Requests stay paused until onDismiss calls resumeRequests on the same activity.
		Glide.with(clickListener.adapter.activity).pauseRequests();
	}

	@Override
	public final void onDismiss() {
		Glide.with(clickListener.adapter.activity).resumeRequests();
	}

}
