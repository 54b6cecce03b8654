/*
 * When run, sends a parameterless HTTP GET for the mbact config and hands the reply to an
 * MbConfigResponseHandler built with this runnable, whose field points at the discover fragment.
 */
package com.a51.fo.fragment;

import com.a51.fo.helper.HttpClient;
import com.loopj.android.http.RequestParams;

final class FetchMbConfigRunnable implements Runnable {
	final FODiscoverFragment fragment;

	FetchMbConfigRunnable(FODiscoverFragment fODiscoverFragment) {
		this.fragment = fODiscoverFragment;
	}

	public void run() {
		HttpClient.get("http://m.portal.example/app/mbact/config", new RequestParams(), new MbConfigResponseHandler(this));
	}
}
