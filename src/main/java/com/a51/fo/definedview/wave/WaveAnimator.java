/*
 * Drives an FOWaveView with two property animations that play together. One is an endless, linear
 * 3000 ms shift of the wave from 0 to 1. The other is a single decelerating 2000 ms rise of the
 * water level from 0.3 to 0.8. start must be called first, because it enables the view's shader.
 */
package com.a51.fo.definedview.wave;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public final class WaveAnimator {

    private FOWaveView mVWave;

    private AnimatorSet mAnimatorSet;

    private float ratio = 0.05f;

    public WaveAnimator(final FOWaveView wave) {
        mVWave = wave;
        ratio = 0.2f;

        // Calls initBorderPaint, which sets a zero stroke width, so the square is drawn with no
        // outline.
        mVWave.initBorderPaint();
        mVWave.setShape(WaveShape.SQUARE);

        List<Animator> animators = new ArrayList<Animator>();

        // horizontal animation.
        // wave waves infinitely.
        ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(
                mVWave, "waveShiftRatio", 0f, 1f);
        // Because this repeats forever, the set never finishes on its own; only finish ends it.
        waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
        waveShiftAnim.setDuration(3000);
        waveShiftAnim.setInterpolator(new LinearInterpolator());
        animators.add(waveShiftAnim);

        // ObjectAnimator looks up setWaterLevelRatio and setWaveShiftRatio from these property
        // names, so renaming those setters stops the animation.
        final ObjectAnimator waterLevelAnim = ObjectAnimator.ofFloat(
                mVWave, "waterLevelRatio", 0.3f, 0.8f);
        waterLevelAnim.setDuration(2000);
        waterLevelAnim.setInterpolator(new DecelerateInterpolator());
        animators.add(waterLevelAnim);

        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animators);
    }

    public final void start() {
        mVWave.enableShader();
        if (mAnimatorSet != null) {
            mAnimatorSet.start();
        }
    }

    /**
     * While the level animator is still running, its next frame overwrites this value.
     */
    public final void reset() {
        mVWave.setWaterLevelRatio(0f);
    }

    /**
     * end jumps both animators to their final values; the level is then forced to 1, a full view.
     */
    public final void finish() {
        mAnimatorSet.end();
        mVWave.setWaterLevelRatio(1f);
    }
}
