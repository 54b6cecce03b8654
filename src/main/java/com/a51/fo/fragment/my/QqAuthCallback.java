/*
 * When the QQ login flow completes, posts its result map, signed, to the bindQQ endpoint. The
 * reply goes to QqBindCallback, which reaches the fragment through this object.
 */
package com.a51.fo.fragment.my;

import com.a51.fo.account.RequestSigner;
import com.a51.fo.callback.LoginCallback;
import com.a51.fo.helper.HttpClient;
import com.a51.fo.helper.ToastUtil;

import java.util.Map;

final class QqAuthCallback extends LoginCallback {

	QqAuthCallback(FOMyBindFragment FOMyBindFragment) {
		super();

		this.fragment = FOMyBindFragment;
	}

	final FOMyBindFragment fragment;

	@Override
	public final void onComplete(Map map) {

		// Loading is shown before the post so progress is visible while the bind request runs.
		ToastUtil.showLoading(fragment.getActivity(), "授权中…");

		HttpClient.post("https://passport.acme.example/app/bindQQ/", RequestSigner
				.appendSignature(map), new QqBindCallback(this));
	}
}
