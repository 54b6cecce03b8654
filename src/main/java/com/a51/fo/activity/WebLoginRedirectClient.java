/*
 * WebView client for FOWebViewActivity that takes over every navigation request.
 */
package com.a51.fo.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebLoginRedirectClient extends WebViewClient {

    WebLoginRedirectClient(final FOWebViewActivity wa) {
        super();
        this.activity = wa;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view,
                                                  final String url) {
        // URLs that match the passport login page pattern open the native FOLoginActivity instead
        // of loading; all others have their cookies synced and are loaded into the same web view.
        // Returning true stops the WebView from loading the URL itself.
        if (url.matches("https://passport.example/applogin/showlogin.*")) {
            final Intent intent = new Intent(activity, FOLoginActivity.class);
            activity.startActivity(intent);
        } else {
            activity.syncCookies(url);
            activity.webView.loadUrl(url);
        }
        return true;
    }

    final FOWebViewActivity activity;
}
