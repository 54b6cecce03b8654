/*
 * Turns a toggle of the dynamic password switch into a signed "deviceFlag" request. The request
 * changes one bit of the user's stored flag mask and leaves the other bits as they are, and
 * DeviceFlagCallback then keeps or reverts the switch.
 */
package com.a51.fo.activity.discover;

import android.widget.CompoundButton;

import com.a51.fo.account.RequestSigner;
import com.a51.fo.account.UserManager;
import com.a51.fo.helper.HttpClient;

import java.util.HashMap;

/**
 * 动态密保开关监听
 */
final class DeviceFlagCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
	final FODynamicPasswordActivity activity;
	
	DeviceFlagCheckListener(FODynamicPasswordActivity fodynamicpasswordactivity) {
		activity = fodynamicpasswordactivity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		FODynamicPasswordActivity fodynamicpasswordactivity = activity;
		// FLAG_FIRST is 1, so the mask is 1 << 0 = 1, the lowest bit.
		int i = 1 << (DeviceFlag.FLAG_FIRST - 1);
		// The stored field must parse as a decimal int. For example, turning off with "3" stored
		// sends 3 & ~1 = 2, and turning on with "2" stored sends 2 | 1 = 3.
		int j = Integer.parseInt(UserManager.getUserField("deviceFlag"));
		if(flag) {
			j |= i;
		} else {
			j &= ~i;
		}
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("action", "deviceFlag");
		hashMap.put("deviceFlag", String.valueOf(j));
		HttpClient.post("https://passport.service.example/app/checkToken/", RequestSigner.sign(hashMap), new DeviceFlagCallback(fodynamicpasswordactivity, flag));
	}
	
}
