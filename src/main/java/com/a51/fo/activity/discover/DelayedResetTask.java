/*
 * Posted as a Runnable, it only sends message 1 to the activity's main handler, which does the
 * actual work.
 */
package com.a51.fo.activity.discover;

/**
 * 初始化显示充值任务
 */
final class DelayedResetTask implements Runnable {
	final FOMbActivity activity;

	DelayedResetTask(FOMbActivity fombactivity) {
		activity = fombactivity;
	}

	@Override
	public final void run() {
		activity.mainHandler.sendEmptyMessage(1);
	}
	
}
