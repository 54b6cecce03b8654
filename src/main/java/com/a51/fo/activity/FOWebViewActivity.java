/*
 * Shows a page in a WebView. The target url and an optional title come from the launching Intent.
 * Before the page loads, stored HTTP cookies whose domain matches the url's host are copied into
 * the WebView cookie store. Refresh, page events, progress and the hardware Back key are handled
 * by separate listener and client objects that each receive this activity. Back navigation steps
 * through the WebView's own history first and uses the base class behaviour only when that history
 * is empty.
 */
package com.a51.fo.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.a51.fo.R;
import com.a51.fo.activity.base.FOBaseEmptyActivity;
import com.logger.util.Logger;
import com.loopj.android.http.PersistentCookieStore;

import cz.msebera.android.httpclient.cookie.Cookie;

import java.util.List;
import java.util.Locale;

public class FOWebViewActivity extends FOBaseEmptyActivity {

	/**
	 * 标题
	 */
	String title = null;

	/**
	 * 网址
	 */
	String url;

	/**
	 * webview
	 **/
	protected WebView webView;

	SwipeRefreshLayout refreshLayout;
	ProgressBar progressBar;

	/**
	 * 同步设置cookies
	 *
	 * @param url
	 */

	@SuppressWarnings("deprecation")
	public final void syncCookies(String url) {
		CookieSyncManager.createInstance(this);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		// Existing session cookies are dropped before the persisted ones are copied in.
		cookieManager.removeSessionCookie();
		List<Cookie> cookies = new PersistentCookieStore(this).getCookies();
		// A null url gives a null host, which domainMatches rejects, so no cookie is copied.
		String host = url != null ? Uri.parse(url).getHost() : null;
		for (Cookie cookie : cookies) {
			if (cookie != null && domainMatches(host, cookie.getDomain())) {
				// Each cookie is written as "name=value; domain=..." against the page url, keeping
				// the stored domain so subdomains of it also receive the cookie.
				cookieManager.setCookie(url, cookie.getName() + "=" + cookie.getValue() + ";" + " domain=" + cookie.getDomain());
			}
		}
		CookieSyncManager.getInstance().sync();
	}

	/**
	 * Host "m.example.com" matches domain ".example.com" because the leading dot is stripped and
	 * the host ends with ".example.com". It does not match "ample.com", because it does not end
	 * with ".ample.com".
	 */
	private static boolean domainMatches(String host, String domain) {
		if (host == null || domain == null) {
			return false;
		}
		String h = host.toLowerCase(Locale.US);
		String d = domain.toLowerCase(Locale.US);
		if (d.startsWith(".")) {
			d = d.substring(1);
		}
		// An empty domain, or a bare ".", never matches.
		return !d.isEmpty() && (h.equals(d) || h.endsWith("." + d));
	}

	@Override
	protected final void goBack() {
		// Pages visited inside the WebView are walked back one at a time before the activity's own
		// back handling runs.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.goBack();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout id is assigned before super.onCreate, so it is already in place while the
		// base activity is being created.
		contentLayoutId = R.layout.layout_fo_webview;
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		try {
			title = intent.getStringExtra("title");
		} catch (Exception e) {

		}
		Logger.log("topTitle:" + title);

		webView = (WebView) findViewById(R.id.web_container);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
		refreshLayout.setOnRefreshListener(new WebRefreshListener(this));
		progressBar = (ProgressBar) findViewById(R.id.progress);

		// Cookies are copied before loadUrl so the first request for the page can carry them.
		syncCookies(url);
		webView.loadUrl(url);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebLoginRedirectClient(this));
		webView.setWebChromeClient(new WebChromeEventClient(this));

		// 捕获android手机点击Back键的事件
		webView.setOnKeyListener(new BackKeyListener(this));
	}

}
