/*
 * News-adapter-bound download action handler; it overrides nothing, so inherited behaviour
 * applies.
 */
package com.a51.fo.fragment.gamebox;

import com.a51.fo.callback.DownloadActionHandler;

final class NewsStatusCallback extends DownloadActionHandler
{
	final NewsAdapter adapter;

	NewsStatusCallback(NewsAdapter adapter)
	{
		this.adapter = adapter;
	}
}
