/*
 * Opens a user's profile when a grid cell is tapped. The MmInfo at the tapped index of the
 * fragment's headerList is passed under the "51" extra, the same key AvatarClickListener uses for
 * itemList entries.
 */
package com.a51.fo.fragment.yydb;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.a51.fo.activity.userinfo.FOUserInfoAcitity;
import com.a51.fo.account.MmInfo;

final class NewFriendItemClickListener implements AdapterView.OnItemClickListener {
    final FONewFriendFragment fragment;

    NewFriendItemClickListener(FONewFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(fragment.context, FOUserInfoAcitity.class);
        // The index is used directly on headerList, the list the grid's ImageTextAdapter is built
        // over in NewFriendHandler.
        intent.putExtra("51", (MmInfo) fragment.headerList.get(i));
        fragment.startActivity(intent);
    }
}
