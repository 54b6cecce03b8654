/*
 * Builds a UserPhotoAdapter over the activity's photoList and attaches it to photoGrid when
 * message 1 arrives; PhotoListCallback sends that message.
 */
package com.a51.fo.activity.userinfo;

import android.os.Handler;
import android.os.Message;

final class PhotoHandler extends Handler {
    final FOUserPhotoActivity activity;

    PhotoHandler(FOUserPhotoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.activity.photoAdapter = new UserPhotoAdapter(this.activity, this.activity, this.activity.photoList);
                this.activity.photoGrid.setAdapter(this.activity.photoAdapter);
                return;
            // Any other what code is ignored.
            default:
                return;
        }
    }
}
