/*
 * Opens the photo viewer at the tapped position. It sets the index and image views on the
 * activity's friendTask, then applies the task to userTransfer and shows it with Glide paused.
 */
package com.a51.fo.activity.userinfo;

import android.view.View;

final class PhotoClickListener implements View.OnClickListener {
    final UserInfoPhotoAdapter adapter;
    final int position;

    PhotoClickListener(UserInfoPhotoAdapter adapter2, int i) {
        this.adapter = adapter2;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.activity.friendTask.setCurrentIndex(this.position);
        // Image views are gathered for the adapter's full photo count, one per photo.
        this.adapter.activity.friendTask.setImageViews(this.adapter.activity.getFriendImages(this.adapter.photos.size()));
        this.adapter.activity.userTransfer.apply(this.adapter.activity.friendTask).show(new GlideTransferCallback(this));
    }
}
