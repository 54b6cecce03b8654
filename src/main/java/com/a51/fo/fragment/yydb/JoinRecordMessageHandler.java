/*
 * Updates FOYYDBJoinRecordFragment's list on the handler's thread. Message 1 creates a
 * PurchaseAdapter over the fragment's records and attaches it; message 2 refreshes that adapter if
 * one exists.
 */
package com.a51.fo.fragment.yydb;

import android.os.Handler;
import android.os.Message;

import com.a51.fo.adapter.PurchaseAdapter;

final class JoinRecordMessageHandler implements Handler.Callback {

	final FOYYDBJoinRecordFragment fragment;

	JoinRecordMessageHandler(FOYYDBJoinRecordFragment fOYYDBJoinRecordFragment) {
		fragment = fOYYDBJoinRecordFragment;
	}

	@Override
	public final boolean handleMessage(Message message) {
		switch (message.what) {

		case 1:
			fragment.adapter = new PurchaseAdapter(fragment.context, fragment.records);
			fragment.listView.setAdapter(fragment.adapter);
			break;
		case 2:
			if (fragment.adapter != null) {
				fragment.adapter.notifyDataSetChanged();
			}
			break;

		}
		// Returning false lets the Handler's own handleMessage run as well; any other code is
		// ignored.
		return false;
	}
}
