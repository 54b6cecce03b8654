/*
 * Animator listener for the dynamic password fragment that does nothing on start, repeat or cancel
 * and acts only once an animation ends.
 */
package com.a51.fo.fragment;

import android.animation.Animator;

final class PasswordAnimatorListener implements Animator.AnimatorListener {
	final FODynamicPasswordFragment fragment;

	PasswordAnimatorListener(FODynamicPasswordFragment dynamicPasswordFragment) {
		this.fragment = dynamicPasswordFragment;
	}

	public void onAnimationStart(Animator animator) {
	}

	public void onAnimationRepeat(Animator animator) {
	}

	public void onAnimationCancel(Animator animator) {
	}

	/**
	 * On Android a cancelled animation that was running also reaches onAnimationEnd, so
	 * showPasswordAndAnimate runs after a cancel as well.
	 */
	public void onAnimationEnd(Animator animator) {
		this.fragment.showPasswordAndAnimate();
	}
}
