/*
 * Runs when the user accepts the device-unbind dialog for an account with no stored phone. It
 * opens the phone-binding activity and passes the params captured at construction as the
 * "requestData" extra; the map the callback receives is ignored.
 */
package com.a51.fo.fragment.my;

import android.content.Intent;

import com.a51.fo.activity.FOMobileBindActivity;
import com.a51.fo.callback.LoginCallback;

import java.util.HashMap;
import java.util.Map;

final class MobileBindDialogListener extends LoginCallback{

	MobileBindDialogListener(FOMyBindFragment fOMyBindFragment, HashMap<String, String> params) {
		this.fragment = fOMyBindFragment;
		this.params = params;
	}

	final FOMyBindFragment fragment;

	final HashMap<String, String> params;

	@Override
	public final void onComplete(Map params) {

		Intent intent = new Intent(fragment.getActivity(),
				FOMobileBindActivity.class);
		intent.putExtra("requestData", this.params);
		fragment.startActivity(intent);
	}

}
