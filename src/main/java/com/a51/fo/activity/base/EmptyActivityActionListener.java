/*
 * Forwards each click it receives to onDeleteClicked on the held FOBaseEmptyActivity; the clicked
 * view is ignored.
 */
package com.a51.fo.activity.base;

import android.view.View;

/**
 * 空Activity的标题栏操作按钮监听
 */
final class EmptyActivityActionListener implements View.OnClickListener {
	
	final FOBaseEmptyActivity activity;
	
	EmptyActivityActionListener(FOBaseEmptyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onDeleteClicked();
	}

}
