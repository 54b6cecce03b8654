/*
 * Finishes the image show activity whenever the image indicator calls this listener back, and
 * ignores the index passed in.
 */
package com.a51.fo.activity;

final class ImageIndicatorListener implements com.panxw.android.imageindicator.g {

    ImageIndicatorListener(
                           final FOImageShowActivity ia) {
        this.activity = ia;
    }

    @Override
    public final void a(final int index) {
        this.activity.finish();
    }

    final FOImageShowActivity activity;
}
