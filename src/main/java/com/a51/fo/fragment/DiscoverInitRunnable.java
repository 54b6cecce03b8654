/*
 * Shows the discover fragment's new-message icon when the message store reports "has_new" as 1,
 * then registers the fragment's handler with MessageNotifier under the key "FODiscoverFragment".
 */
package com.a51.fo.fragment;

import android.view.View;
import com.a51.fo.message.MessageDao;
import com.a51.fo.message.MessageNotifier;

final class DiscoverInitRunnable implements Runnable {
	final FODiscoverFragment fragment;

	DiscoverInitRunnable(FODiscoverFragment fODiscoverFragment) {
		this.fragment = fODiscoverFragment;
	}

	public void run() {
		// This changes a view's visibility, so the runnable has to run on the main thread.
		if (MessageDao.getInstance().getLastMessageId(this.fragment.getActivity(), "has_new") == 1) {
			this.fragment.icon.setVisibility(View.VISIBLE);
		}
		MessageNotifier.addListener("FODiscoverFragment", this.fragment.handler);
	}
}
