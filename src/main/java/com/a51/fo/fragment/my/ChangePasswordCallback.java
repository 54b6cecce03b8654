/*
 * Handles the reply to the bound-mobile lookup sent by ChangePasswordListener, reaching the
 * fragment through that listener. On errno 0 with a non-empty mobile, it opens
 * FOFindPasswordActivity with both numbers. On any nonzero errno, it opens FOPasswordActivity
 * instead.
 */
package com.a51.fo.fragment.my;

import android.content.Intent;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.activity.my.FOFindPasswordActivity;
import com.a51.fo.activity.my.FOPasswordActivity;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.JsonHelper;
import com.log.core.Logger;

final class ChangePasswordCallback extends ResponseCallback {
	ChangePasswordCallback(ChangePasswordListener clickListener) {
		this.clickListener = clickListener;
	}

	final ChangePasswordListener clickListener;

	@Override
	public final void onResult(ApiResponse response) {
		// Clearing busy before branching lets the next tap send a new request whatever the
		// outcome.
		clickListener.fragment.busy = false;

		if (response.errno == 0) {

			String mobile = JsonHelper.getString(response.jsonData,
					"mobile", null);
			String realmobile = JsonHelper.getString(response.jsonData,
					"realmobile", null);
			Logger.logFormat("fomybind," + mobile, new Object[0]);
			// With errno 0 but an empty mobile, nothing is started and the current activity stays
			// open.
			if (mobile.length() > 0) {
				Intent intent = new Intent(clickListener.fragment
						.getActivity(), FOFindPasswordActivity.class);
				intent.putExtra("mobile", mobile);
				intent.putExtra("realmobile", realmobile);
				clickListener.fragment.startActivity(intent);
				// The current activity is finished right after the new one starts, so back does
				// not return to it.
				clickListener.fragment.getActivity().finish();
			}
		} else {
			Intent intent = new Intent(clickListener.fragment
					.getActivity(), FOPasswordActivity.class);

			clickListener.fragment.startActivity(intent);
			clickListener.fragment.getActivity().finish();

		}

	}
}
