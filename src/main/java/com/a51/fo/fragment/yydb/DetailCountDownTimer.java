/*
 * Counts down for the detail fragment, writing minutes, seconds and milliseconds into statusText
 * every 100 ms, and reloads the detail when the time runs out.
 */
package com.a51.fo.fragment.yydb;

import android.os.CountDownTimer;

final class DetailCountDownTimer extends CountDownTimer {

	final FOYYDBDetailFragment fragment;

	public DetailCountDownTimer(FOYYDBDetailFragment fOYYDBDetailFragment,
			long time) {
		super(time, 100L);
		fragment = fOYYDBDetailFragment;
	}


	@Override
	public final void onFinish() {
		fragment.loadDetail(false);
	}


	@Override
	public final void onTick(long millisUntilFinished) {
		// For example, 125350 ms left gives seconds 125 and millis 350, so the text shows 2, 5 and
		// 350 between the unit labels.
		int seconds = (int) (millisUntilFinished / 1000L);
		long millis = millisUntilFinished % 1000L;
		String text = seconds / 60 + "\u5206" + seconds % 60 + "\u79D2" + millis + "\u6BEB\u79D2";
		fragment.statusText.setText(text);
	}
}
