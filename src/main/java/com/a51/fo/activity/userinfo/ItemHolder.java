/*
 * View holder for a FriendPhotoAdapter row that keeps its image and text views. The package
 * constructor's byte argument only selects that overload and delegates to the private one.
 */
package com.a51.fo.activity.userinfo;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemHolder {
    public ImageView image;
    final FriendPhotoAdapter owner;
    public TextView text;

    private ItemHolder(FriendPhotoAdapter friendPhotoAdapter) {
        this.owner = friendPhotoAdapter;
    }

    ItemHolder(FriendPhotoAdapter friendPhotoAdapter, byte b) {
        this(friendPhotoAdapter);
    }
}
