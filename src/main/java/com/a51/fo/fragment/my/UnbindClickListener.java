/*
 * Handles the device-unbind button by asking the user to go through phone verification before the
 * device is released.
 */
package com.a51.fo.fragment.my;

import android.view.View;

import com.a51.fo.account.UserManager;
import com.a51.fo.helper.StringUtil;
import com.a51.fo.helper.ToastUtil;

import java.util.HashMap;

final class UnbindClickListener implements View.OnClickListener {

	UnbindClickListener(FOMyBindFragment fOMyBindFragment) {
		this.fragment = fOMyBindFragment;
	}

	final FOMyBindFragment fragment;

	@Override
	public final void onClick(View view) {
		// The same "unbindDevice" params go to either dialog listener, which forwards them as the
		// "requestData" extra.
		final HashMap<String, String> params = new HashMap<String, String>();
		params.put("action", "unbindDevice");

		// Both branches show the same dialog. Without a stored phone, accepting opens phone
		// binding; otherwise it opens phone confirmation.
		if (StringUtil.isEmpty(UserManager.getUserField("mobile"))) {
			ToastUtil.showChoiceDialog(fragment.getActivity(), "解除绑定后帐号将不受保护，是否前往验证密保手机以解除绑定？","前往验证","取消",new MobileBindDialogListener(fragment,params));
		} else {
			ToastUtil.showChoiceDialog(fragment.getActivity(), "解除绑定后帐号将不受保护，是否前往验证密保手机以解除绑定？","前往验证","取消",new MobileConfirmDialogListener(fragment,params));
		}
	}
}
