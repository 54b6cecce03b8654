/*
 * Fetches the next page when the user lifts a finger after dragging the scroll view to its bottom.
 * It counts move events to tell a drag from a tap.
 */
package com.a51.fo.fragment.yydb;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.a51.fo.f.treasure.TreasureApi;
import com.logging.core.Logger;

public final class ScrollTouchListener implements android.view.View.OnTouchListener {

	final FOYYDBFragment fragment;
	/**
	 * The number of move events since the last finger lift.
	 */
	private int scrollTouches;

	public ScrollTouchListener(FOYYDBFragment fOYYDBFragment) {
		fragment = fOYYDBFragment;
		scrollTouches = 0;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		switch (motionevent.getAction()) {
			// Action 2 is ACTION_MOVE, so each move in a gesture increments the count.
			case 2:
				scrollTouches++;
				break;
		}
		// view must be a ScrollView with at least one child, or the cast or the later
		// getMeasuredHeight call fails.
		View content = ((ScrollView) view).getChildAt(0);
		// Action 1 is ACTION_UP. Only a lift after at least one move checks for the bottom and
		// resets the count.
		if (motionevent.getAction() == 1 && scrollTouches > 0) {
			scrollTouches = 0;
			// Bottom test example: child height 2000, view height 800 and scrollY 1200 give 2000
			// <= 2000, so the fetch runs. Setting loading blocks a second fetch until
			// NextPageLoadCallback clears it.
			if (!fragment.loading
					&& fragment.pageIndex < fragment.maxPage
					&& content.getMeasuredHeight() <= view.getScrollY()
							+ view.getHeight()) {
				Logger.debug("\u5230\u5E95\u4E86", new Object[0]);
				fragment.pageIndex++;
				fragment.loading = true;
				TreasureApi.fetchRecords(fragment.pageIndex, fragment.sortType,
						new NextPageLoadCallback(fragment));
			}
		}
		// Returning false leaves the event to the ScrollView, so scrolling still works.
		return false;
	}
}
