/*
 * Adapter-bound download action handler; it overrides nothing, so inherited behaviour applies.
 */
package com.a51.fo.fragment.gamebox;

import com.a51.fo.callback.DownloadActionHandler;

final class GameStatusCallback extends DownloadActionHandler
{
	final GameAdapter adapter;

	GameStatusCallback(GameAdapter adapter)
	{
		this.adapter = adapter;
	}
}
