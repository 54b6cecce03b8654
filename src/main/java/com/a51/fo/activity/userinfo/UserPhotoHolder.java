/*
 * Per-row view holder for UserPhotoAdapter that keeps image and text views; the byte overload
 * delegates to the private constructor.
 */
package com.a51.fo.activity.userinfo;

import android.widget.ImageView;
import android.widget.TextView;

final class UserPhotoHolder {
    final UserPhotoAdapter adapter;
    public ImageView image;
    public TextView text;

    private UserPhotoHolder(UserPhotoAdapter adapter) {
        this.adapter = adapter;
    }

    UserPhotoHolder(UserPhotoAdapter userPhotoAdapter, byte b) {
        this(userPhotoAdapter);
    }
}
