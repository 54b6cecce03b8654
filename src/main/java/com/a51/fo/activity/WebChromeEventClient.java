/*
 * Turns web page events into UI updates for the web view activity. JavaScript alerts become
 * toasts, and load progress drives both the activity's progress bar and its pull-to-refresh
 * spinner. Each received page title sets the header text, but an activity title that is already
 * set takes precedence.
 */
package com.a51.fo.activity;

import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.a51.fo.helper.ToastUtil;
import com.base.log.Logger;

final class WebChromeEventClient extends WebChromeClient {

    WebChromeEventClient(final FOWebViewActivity wa) {
        super();
        this.activity = wa;
    }

    @Override
    public final boolean onJsAlert(final WebView view, final String url,
                                   final String message, final JsResult result) {
        ToastUtil.showAlert(activity, message);
        // Confirming the JsResult and returning true tells the WebView that the alert was handled,
        // so no native dialog appears and the page script continues.
        result.confirm();
        return true;
    }

    @Override
    public final void onProgressChanged(final WebView view, final int progress) {
        if (progress == 100) {
            activity.progressBar.setVisibility(View.GONE);
            activity.refreshLayout.setRefreshing(false);
        } else {
            // 8 is the value of View.GONE, so a bar hidden by an earlier finished load reappears
            // on the next progress below 100.
            if (activity.progressBar.getVisibility() == 8) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            activity.progressBar.setProgress(progress);
            activity.refreshLayout.setVisibility(View.VISIBLE);
            activity.refreshLayout.setRefreshing(true);
        }
        super.onProgressChanged(view, progress);
    }

    @Override
    public final void onReceivedTitle(final WebView view, String title) {
        // A non-null activity title replaces the page title. For example, a page titled "Home"
        // still shows the activity's preset title.
        if (activity.title != null) {
            title = activity.title;
        }
        Logger.debug("title:" + title, new Object[0]);
        activity.setTitleText(title);
    }

    final FOWebViewActivity activity;
}
