/*
 * Runs when the user accepts the device-unbind dialog for an account that has a stored phone. It
 * opens the phone-confirmation activity and passes the params captured at construction as the
 * "requestData" extra; the callback's own map is ignored.
 */
package com.a51.fo.fragment.my;

import android.content.Intent;

import com.a51.fo.activity.FOMobileConfirmActivity;
import com.a51.fo.callback.LoginCallback;

import java.util.HashMap;
import java.util.Map;

final class MobileConfirmDialogListener extends LoginCallback{

	MobileConfirmDialogListener(FOMyBindFragment fOMyBindFragment, HashMap<String, String> params) {
		this.fragment = fOMyBindFragment;
		this.params = params;
	}

	final FOMyBindFragment fragment;

	final HashMap<String, String> params;

	@Override
	public final void onComplete(Map params) {

		Intent intent = new Intent(fragment.getActivity(),
				FOMobileConfirmActivity.class);
		intent.putExtra("requestData", this.params);
		fragment.startActivity(intent);
	}

}
