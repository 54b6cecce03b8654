/*
 * Closes the push message screen when the attached view is clicked, by calling finish on the
 * activity it was built with.
 */
package com.a51.fo.activity.discover;

import android.view.View;

/**
 * 关闭页面点击事件
 */
final class FinishClickListener implements android.view.View.OnClickListener {
	final FOPushMessageActivity activity;

	FinishClickListener(FOPushMessageActivity foPushMessageActivity) {
		activity = foPushMessageActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}

}
