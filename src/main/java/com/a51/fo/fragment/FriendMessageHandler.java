/*
 * Handles messages posted for the friend fragment and updates its two friend grids, their loading
 * headers and the reload layout to match how a load ended. Codes 1 and 5 put a new adapter over
 * the current list on the make-friend or my-friend grid. Codes 3 and 6 refresh the existing
 * adapter and scroll the grid by loadMoreHeight over 1000 ms. Code 2 shows the reload layout with
 * a message, and code 4 hides both loading headers and shows the make-friend header. Every path
 * returns false, so the Handler's own handleMessage still runs afterwards.
 */
package com.a51.fo.fragment;

import android.view.View;
import android.os.Message;

import com.a51.fo.b.adapter.ImageTextAdapter;

final class FriendMessageHandler implements android.os.Handler.Callback {

    FriendMessageHandler(FOFriendFragment fofriendfragment) {
        fragment = fofriendfragment;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Unknown codes return at once, and only code 4 reaches the refresh below the switch.
        switch (message.what) {
            default:
                return false;

            case 1:
                fragment.friendAdapter = new FriendListAdapter(fragment, fragment.makeFriendList);
                fragment.makeFriendGrid.setAdapter(fragment.friendAdapter);
                fragment.reloadLayout.setVisibility(View.GONE);
                return false;

            case 2:
                fragment.reloadLayout.setVisibility(View.VISIBLE);
                fragment.loadingText.setText("\u52A0\u8F7D\u5931\u8D25\uFF0C\u662F\u4E0D\u662F\u6CA1\u7F51\u4E86\u5462\u3002\u3002\u70B9\u51FB\u91CD\u65B0\u52A0\u8F7D\u3002\u3002");
                fragment.loadingProgress.setVisibility(View.GONE);
                return false;

            case 5:
                fragment.friendHelper = new ImageTextAdapter(fragment.context, fragment.myFriendList);
                fragment.myFriendGrid.setAdapter(fragment.friendHelper);
                fragment.reloadLayout.setVisibility(View.GONE);
                fragment.myFriendLoadingHeader.stopLoading();
                fragment.myFriendLoadingHeader.setVisibility(View.GONE);
                return false;

            case 3:
                fragment.makeFriendLoadingHeader.stopLoading();
                fragment.makeFriendLoadingHeader.setVisibility(View.GONE);
                // Codes 3 and 6 need the adapter made by code 1 or 5 first, because
                // notifyDataSetChanged on a null adapter throws.
                fragment.friendAdapter.notifyDataSetChanged();
                fragment.makeFriendGrid.smoothScrollBy(fragment.loadMoreHeight, 1000);
                return false;

            case 6:
                fragment.myFriendLoadingHeader.stopLoading();
                fragment.myFriendLoadingHeader.setVisibility(View.GONE);
                fragment.friendHelper.notifyDataSetChanged();
                fragment.myFriendGrid.smoothScrollBy(fragment.loadMoreHeight, 1000);
                return false;

            case 4:
                fragment.makeFriendLoadingHeader.setVisibility(View.GONE);
                fragment.myFriendLoadingHeader.stopLoading();
                fragment.myFriendLoadingHeader.setVisibility(View.GONE);
                fragment.makeFriendHeaderView.setVisibility(View.VISIBLE);
                break;
        }
        // After code 4, a tabType of 1 refreshes friendAdapter and any other value refreshes
        // friendHelper, so the adapter for that tab must already exist.
        if (fragment.tabType == 1) {
            fragment.friendAdapter.notifyDataSetChanged();
        } else {
            fragment.friendHelper.notifyDataSetChanged();
        }
        return false;
    }

    final FOFriendFragment fragment;
}
