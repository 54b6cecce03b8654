/*
 * Opens the friend search screen when the search control is tapped and records an analytics event
 * with the fragment's context.
 */
package com.a51.fo.fragment.yydb;

import android.content.Intent;
import android.view.View;

import com.a51.fo.activity.friend.FOSearchFriendActivity;
import com.analytics.core.Analytics;

final class SearchClickListener implements View.OnClickListener {
    final FONewFriendFragment fragment;

    SearchClickListener(FONewFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.startActivity(new Intent(fragment.context, FOSearchFriendActivity.class));
        // The event is sent after the activity has been started, so the search screen opens before
        // analytics is called.
        Analytics.onEvent(fragment.context, "friend_search_click0");
    }
}
