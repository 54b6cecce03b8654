/*
 * Callback for the task's own handler. Its switch has no cases, so every message returns false and
 * is left to the Handler's own handleMessage.
 */
package com.a51.fo.f.download;

import android.os.Handler;
import android.os.Message;

final class MessageCallback implements Handler.Callback
{
	final DownloadTask task;

	MessageCallback(DownloadTask task)
	{
		this.task = task;
	}

	@Override
	public final boolean handleMessage(Message message)
	{
		switch (message.what)
		{
		}
		return false;
	}
}
