/*
 * Calls onLoadMore when a LinearLayoutManager list scrolls near its end. After each call it blocks
 * repeats until the item count grows past the count last seen.
 */
package com.a51.fo.callback;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

	private int previousTotal = 0;
	private boolean loading = true;
	private int currentPage = 1;

	private LinearLayoutManager layoutManager;

	public EndlessScrollListener(LinearLayoutManager layoutManager) {
		this.layoutManager = layoutManager;
	}

	int visibleItemCount;
	int totalItemCount;
	int firstVisibleItem;

	@Override
	public final void onScrolled(RecyclerView view, int dx, int dy) {
		super.onScrolled(view, dx, dy);

		visibleItemCount = view.getChildCount();
		totalItemCount = layoutManager.getItemCount();
		firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

		// loading clears only once the item count exceeds previousTotal. For example, with
		// previousTotal 20 a count of 40 re-arms the trigger.
		if (loading) {
			if (totalItemCount > previousTotal) {
				loading = false;
				previousTotal = totalItemCount;
			}
		}
		// This fires when the first visible position reaches the total minus the visible count.
		// With 40 items and 8 on screen, it fires once position 32 is first visible.
		if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem)) {
			currentPage++;
			onLoadMore();
			loading = true;
		}
	}

	public abstract void onLoadMore();
}
