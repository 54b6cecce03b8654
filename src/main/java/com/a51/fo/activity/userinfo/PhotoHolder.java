/*
 * Per-row view holder for UserInfoPhotoAdapter that keeps one image view; the byte overload
 * delegates to the private constructor.
 */
package com.a51.fo.activity.userinfo;

import android.widget.ImageView;

final class PhotoHolder {
    final UserInfoPhotoAdapter adapter;
    public ImageView image;

    private PhotoHolder(UserInfoPhotoAdapter adapter) {
        this.adapter = adapter;
    }

    PhotoHolder(UserInfoPhotoAdapter userInfoPhotoAdapter, byte b) {
        this(userInfoPhotoAdapter);
    }
}
