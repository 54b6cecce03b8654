/*
 * Opens FOUserDetailPhotoActivity for a tapped photo entry, passing the activity's userId plus two
 * values from the GameItem.
 */
package com.a51.fo.activity.userinfo;

import android.content.Intent;
import android.view.View;

import com.a51.fo.account.GameItem;

final class UserPhotoClickListener implements View.OnClickListener {
    final UserPhotoAdapter adapter;
    final GameItem photo;

    UserPhotoClickListener(UserPhotoAdapter adapter2, GameItem gameItem) {
        this.adapter = adapter2;
        this.photo = gameItem;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.adapter.activity, FOUserDetailPhotoActivity.class);
        intent.putExtra("userid", this.adapter.activity.userId);
        // The extras use the keys groud_id and groud_name, filled from getScore() and getCover();
        // the detail screen has to read these same keys.
        intent.putExtra("groud_id", this.photo.getScore());
        intent.putExtra("groud_name", this.photo.getCover());
        this.adapter.activity.startActivity(intent);
    }
}
