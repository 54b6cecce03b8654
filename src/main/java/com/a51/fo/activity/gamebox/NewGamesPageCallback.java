/*
 * Takes the result of a page load requested through NewGamesScrollListener and writes it into that
 * listener's activity.
 */
package com.a51.fo.activity.gamebox;

import android.view.View;

import com.a51.fo.callback.DownloadActionHandler;

import java.util.ArrayList;

final class NewGamesPageCallback extends DownloadActionHandler {

	final NewGamesScrollListener scrollListener;

	NewGamesPageCallback(NewGamesScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	@Override
	public final void onGamePageLoaded(boolean success, int currentPage, int totalPage, ArrayList appList) {
		// On success, appends the games, stores the page counters and posts message 2. Either way
		// it clears loading so the next page can be requested; failure also hides the loading row.
		if (success) {
			scrollListener.activity.games.addAll(appList);
			scrollListener.activity.totalPages = totalPage;
			scrollListener.activity.currentPage = currentPage;
			scrollListener.activity.handler.sendEmptyMessage(2);
			scrollListener.activity.loading = 0;
		} else {
			scrollListener.activity.loading = 0;
			scrollListener.activity.loadingLayout.setVisibility(View.GONE);
		}
	}
}
