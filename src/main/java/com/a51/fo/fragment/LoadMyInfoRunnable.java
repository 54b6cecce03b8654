/*
 * When run, sends a parameterless HTTP GET for the user's own info and passes the reply to a
 * MyInfoResponseHandler built around this runnable and its FOMyFragment.
 */
package com.a51.fo.fragment;

import com.a51.fo.helper.HttpClient;
import com.loopj.android.http.RequestParams;

final class LoadMyInfoRunnable implements Runnable {
	final FOMyFragment fragment;

	LoadMyInfoRunnable(FOMyFragment fOMyFragment) {
		this.fragment = fOMyFragment;
	}

	public void run() {
		HttpClient.get("https://my.portal.example/photo/photoset/getMyInfoJsonp", new RequestParams(), new MyInfoResponseHandler(this));
	}
}
