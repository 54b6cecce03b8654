/*
 * Forwards each click it receives to goBack on the held FOBaseEmptyActivity; the clicked view is
 * never read.
 */
package com.a51.fo.activity.base;

import android.view.View;

/**
 * 空Activity的标题栏返回按钮监听
 */
final class EmptyActivityBackListener implements View.OnClickListener {
	
	final FOBaseEmptyActivity activity;
	
	EmptyActivityBackListener(FOBaseEmptyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.goBack();
	}

}
