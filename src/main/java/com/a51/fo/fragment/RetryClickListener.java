/*
 * Click handler that asks the fragment to load its next page, then hides the make-friend header
 * view that message code 4 shows.
 */
package com.a51.fo.fragment;

import android.view.View;

final class RetryClickListener
        implements android.view.View.OnClickListener {
    RetryClickListener(FOFriendFragment fofriendfragment) {
        fragment = fofriendfragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.loadNextPage();
        fragment.makeFriendHeaderView.setVisibility(View.GONE);
    }

    final FOFriendFragment fragment;
}
