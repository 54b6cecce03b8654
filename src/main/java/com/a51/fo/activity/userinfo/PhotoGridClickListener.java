/*
 * When a grid photo is tapped, it points the activity's transferTask at the tapped index and hands
 * it one image view per URL in the grid. It then applies the task to the transfer viewer and shows
 * it, with a callback that pauses Glide while the viewer is open.
 */
package com.a51.fo.activity.userinfo;

import android.view.View;

final class PhotoGridClickListener implements View.OnClickListener {
	
	final PhotoGridAdapter adapter;
	final int position;

	PhotoGridClickListener(PhotoGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		adapter.activity.transferTask.setCurrentIndex(position);
		adapter.activity.transferTask.setImageViews(adapter.activity
				.getImageViews(adapter.photoUrls.size()));
		adapter.activity.transfer.apply(adapter.activity.transferTask).show(
				new PhotoActionCallback(this));
	}
}
