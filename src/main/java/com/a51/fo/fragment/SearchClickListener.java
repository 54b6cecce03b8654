/*
 * Opens the friend search screen when the search control is tapped, then records the
 * "friend_search_click0" analytics event against the fragment's context.
 */
package com.a51.fo.fragment;

import android.content.Intent;
import android.view.View;

import com.a51.fo.activity.friend.FOSearchFriendActivity;
import com.analytics.event.Analytics;

final class SearchClickListener
        implements android.view.View.OnClickListener {
    SearchClickListener(FOFriendFragment fofriendfragment) {
        fragment = fofriendfragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.context, FOSearchFriendActivity.class);
        fragment.startActivity(intent);
        Analytics.trackEvent(fragment.context, "friend_search_click0");
    }

    final FOFriendFragment fragment;
}
