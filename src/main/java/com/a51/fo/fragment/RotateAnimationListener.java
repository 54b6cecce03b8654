/*
 * Chains the second half of the protection bar's flip: when the first animation ends, a
 * FlipAnimation from 270 to 360 degrees starts on protectBar using the fragment's center, depth
 * and duration.
 */
package com.a51.fo.fragment;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import com.a51.fo.helper.FlipAnimation;

final class RotateAnimationListener
        implements Animation.AnimationListener {
    RotateAnimationListener(FODynamicPasswordFragment fodynamicpasswordfragment) {
        fragment = fodynamicpasswordfragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        animation = new FlipAnimation(270F, 360F, fragment.centerX, fragment.centerY, fragment.depth, false);
        animation.setDuration(fragment.duration);
        // Fill-after holds the bar at 360 degrees once the animation stops.
        animation.setFillAfter(true);
        animation.setInterpolator(new DecelerateInterpolator());
        fragment.protectBar.startAnimation(animation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    final FODynamicPasswordFragment fragment;
}
