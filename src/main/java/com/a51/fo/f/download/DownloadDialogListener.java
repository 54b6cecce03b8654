/*
 * Handles the answer to the mobile-data prompt. Confirming marks the task as allowed on mobile
 * data and starts its slice threads. Cancelling posts message 2 with the task's URL to the task's
 * callback handler.
 */
package com.a51.fo.f.download;

import android.os.Message;

import com.a51.fo.callback.LoginCallback;

import java.util.Map;

final class DownloadDialogListener extends LoginCallback {
	
	final DownloadTask task;

	DownloadDialogListener(final DownloadTask task) {
		this.task = task;
	}

	@Override
	public final void onComplete(Map map) {
		task.mobileConfirmed = true;
		task.startSliceThreads();
	}

	@Override
	public final void onCancel() {
		Message message = Message.obtain();
        message.what = 2;
        message.obj = task.url;
        task.callbackHandler.sendMessage(message);
	}
}
