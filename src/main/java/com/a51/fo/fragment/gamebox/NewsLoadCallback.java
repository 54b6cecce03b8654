/*
 * On a successful news load, replaces the fragment's news list and sends message 4 to its handler;
 * a failure leaves the old list in place.
 */
package com.a51.fo.fragment.gamebox;

import com.a51.fo.callback.DownloadActionHandler;

import java.util.ArrayList;

final class NewsLoadCallback extends DownloadActionHandler
{
	final GameBoxHandlerCallback handlerCallback;

	NewsLoadCallback(GameBoxHandlerCallback handlerCallback)
	{
		this.handlerCallback = handlerCallback;
	}

	@Override
	public final void onListUpdated(boolean success, ArrayList news)
	{
		if (success)
		{
			handlerCallback.fragment.news = news;

			handlerCallback.fragment.messageHandler.sendEmptyMessage(4);
		}
	}
}
