/*
 * Click handler that asks the server for the user's bound mobile before a password change. It
 * passes itself to ChangePasswordCallback so the reply can reach the fragment and its busy flag.
 */
package com.a51.fo.fragment.my;

import android.view.View;

import com.a51.fo.account.RequestSigner;
import com.a51.fo.account.UserManager;
import com.a51.fo.helper.HttpClient;
import com.loopj.android.http.RequestParams;
import com.stats.core.Analytics;

import java.util.HashMap;

final class ChangePasswordListener implements View.OnClickListener
{
	ChangePasswordListener(FOMyBindFragment fOMyBindFragment)
	{
		this.fragment = fOMyBindFragment;
	}

	final FOMyBindFragment fragment;

	@Override
	public final void onClick(View view)
	{
		// Repeat taps are dropped while a request is pending; ChangePasswordCallback clears busy
		// when the reply arrives.
		if (fragment.busy)
			return;
		fragment.busy = true;
		Analytics.trackEvent(fragment.getActivity(), "my_bind_changepassword");
		HashMap<String, String> params = new HashMap();
		// The signed request carries only the current user's uid.
		params
				.put("uid", UserManager.getUserValue("uid"));
		HttpClient.postParams("https://safe.acme.example/appapi/getbindmobile",
				new RequestParams(RequestSigner.appendSignature(params)),
				new ChangePasswordCallback(this));
	}
}
