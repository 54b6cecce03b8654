/*
 * Download action handler owned by NewGamesAdapter; it keeps the adapter and overrides nothing, so
 * DownloadActionHandler's own behaviour applies.
 */
package com.a51.fo.activity.gamebox;

import com.a51.fo.callback.DownloadActionHandler;

	final class NewGamesStatusCallback extends DownloadActionHandler {

		final NewGamesAdapter adapter;

		NewGamesStatusCallback(NewGamesAdapter adapter) {
			this.adapter = adapter;
		}

	}
