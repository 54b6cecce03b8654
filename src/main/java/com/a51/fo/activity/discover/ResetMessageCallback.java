/*
 * Handler callback that, for message what 1, resets the amount selection to entry 0. All other
 * messages are ignored.
 */
package com.a51.fo.activity.discover;

import android.os.Handler;
import android.os.Message;

/**
 * 消息回调
 */
final class ResetMessageCallback implements Handler.Callback {
	final FOMbActivity activity;

	ResetMessageCallback(FOMbActivity fombactivity) {
		activity = fombactivity;
	}

	@Override
	public final boolean handleMessage(Message message) {
		switch (message.what) {
		default:
			break;
		case 1:
			FOMbActivity.selectAmount(activity, 0);
			activity.selectedIndex = 0;
			break;
		}
		// Returning false lets the Handler still run its own handleMessage.
		return false;
	}

}
