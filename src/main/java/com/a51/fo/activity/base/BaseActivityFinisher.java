/*
 * A Runnable whose each run calls finish on the held FOBaseActivity, so closing can be scheduled.
 */
package com.a51.fo.activity.base;

/**
 * 用于关闭BaseActivity的简单任务
 */
final class BaseActivityFinisher implements Runnable {

	final FOBaseActivity activity;
	
	BaseActivityFinisher(FOBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.finish();
	}

}
