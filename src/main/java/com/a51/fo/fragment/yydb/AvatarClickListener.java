/*
 * Opens the profile screen for the friend at one grid position. A tap reads that position's MmInfo
 * from the fragment's itemList, sends it under the "51" extra, and starts the profile activity
 * from the fragment.
 */
package com.a51.fo.fragment.yydb;

import android.content.Intent;
import android.view.View;

import com.a51.fo.activity.userinfo.FOUserInfoAcitity;
import com.a51.fo.account.MmInfo;

final class AvatarClickListener implements View.OnClickListener {
    final FriendGridAdapter adapter;
    final int position;

    AvatarClickListener(FriendGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, FOUserInfoAcitity.class);
        // position is used directly as an index into fragment.itemList, so it only names the right
        // friend while that list keeps the order it had when the cell was bound.
        intent.putExtra("51", (MmInfo) adapter.fragment.itemList.get(position));
        adapter.fragment.startActivity(intent);
    }
}
