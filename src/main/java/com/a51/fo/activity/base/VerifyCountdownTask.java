/*
 * Each run calls updateCountdown on the held FOMobileVerifyActivity; the task itself keeps no
 * state.
 */
package com.a51.fo.activity.base;

final class VerifyCountdownTask implements Runnable {

	final FOMobileVerifyActivity activity;
	
	VerifyCountdownTask(FOMobileVerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.updateCountdown();
	}

}
