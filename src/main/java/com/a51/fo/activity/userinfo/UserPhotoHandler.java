/*
 * Handler for FOUserDetailPhotoActivity. Message 1 creates a PhotoGridAdapter over photoPaths and
 * attaches it to photoGrid, and message 2 refreshes the existing adapter.
 */
package com.a51.fo.activity.userinfo;

import android.os.Handler;
import android.os.Message;

final class UserPhotoHandler extends Handler {
    final FOUserDetailPhotoActivity activity;

    UserPhotoHandler(FOUserDetailPhotoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.activity.adapter = new PhotoGridAdapter(this.activity, this.activity, this.activity.photoPaths);
                this.activity.photoGrid.setAdapter(this.activity.adapter);
                return;
            case 2:
                // Message 2 needs message 1 to have created the adapter first.
                this.activity.adapter.notifyDataSetChanged();
                return;
            default:
                return;
        }
    }
}
