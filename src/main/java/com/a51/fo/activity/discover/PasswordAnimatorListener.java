/*
 * Restarts the dynamic password animation whenever it ends, so it repeats; cancel, repeat and
 * start events are ignored.
 */
package com.a51.fo.activity.discover;

import android.animation.Animator;

/**
 * 动画监听
 */
final class PasswordAnimatorListener implements Animator.AnimatorListener{
	final FODynamicPasswordActivity activity;

	PasswordAnimatorListener(FODynamicPasswordActivity fodynamicpasswordactivity) {
		activity = fodynamicpasswordactivity;
	}

	@Override
	public final void onAnimationCancel(Animator animator) {
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		// Because the restart happens only on end, each run begins after the previous one has
		// finished.
		activity.startPasswordAnimation();
	}

	@Override
	public final void onAnimationRepeat(Animator animator) {
	}

	@Override
	public final void onAnimationStart(Animator animator) {
	}

}
