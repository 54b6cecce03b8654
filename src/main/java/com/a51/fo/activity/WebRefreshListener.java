/*
 * On a swipe-to-refresh gesture, loads the activity's stored url field into its web view.
 */
package com.a51.fo.activity;

import android.support.v4.widget.SwipeRefreshLayout;

final class WebRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    WebRefreshListener(
                       final FOWebViewActivity wa) {
        activity = wa;
    }

    @Override
    public final void onRefresh() {
        activity.webView.loadUrl(activity.url);
    }

    final FOWebViewActivity activity;
}
