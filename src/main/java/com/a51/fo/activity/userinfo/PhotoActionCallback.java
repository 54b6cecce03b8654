/*
 * Pauses Glide requests for the photo grid's activity while the transfer viewer opened from that
 * grid is showing, and resumes them when the viewer is dismissed.
 */
package com.a51.fo.activity.userinfo;

import com.a51.fo.Transfree.transfer.TransferCallback;
import com.bumptech.glide.Glide;

final class PhotoActionCallback implements TransferCallback{

	final PhotoGridClickListener clickListener;

	PhotoActionCallback(PhotoGridClickListener clickListener2) {
		clickListener = clickListener2;
	}

	@Override
	public final void onShow() {
		Glide.with(clickListener.adapter.activity).pauseRequests();
	}

	@Override
	public final void onDismiss() {
		Glide.with(clickListener.adapter.activity).resumeRequests();
	}
}
