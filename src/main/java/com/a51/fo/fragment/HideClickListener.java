/*
 * Click handler that asks the fragment to load its next page, then hides the my-friend header
 * view.
 */
package com.a51.fo.fragment;

import android.view.View;

final class HideClickListener
        implements android.view.View.OnClickListener {
    HideClickListener(FOFriendFragment fofriendfragment) {
        fragment = fofriendfragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.loadNextPage();
        fragment.myFriendHeaderView.setVisibility(View.GONE);
    }

    final FOFriendFragment fragment;
}
