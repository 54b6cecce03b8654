/*
 * Universal Image Loader listener that ties one progress bar's visibility to an image load on the
 * image show screen. The bar is shown when loading starts and hidden when the bitmap arrives.
 */
package com.a51.fo.activity;

import android.view.View;
import android.graphics.Bitmap;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class ImageLoadProgressListener implements ImageLoadingListener {

    ImageLoadProgressListener(
                              final FOImageShowActivity ia, final ProgressBar p) {
        this.activity = ia;
        this.progressBar = p;
    }

    /**
     * Cancellation leaves the bar in whatever state it already had.
     */
    @Override
    public final void onLoadingCancelled(final String arg0, final android.view.View view) {
    }

    @Override
    public final void onLoadingComplete(
                        final String arg0, final android.view.View view, final Bitmap arg1) {
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingFailed(
                        final String arg0, final android.view.View view, final com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        // A failed load sets the bar visible, the same as at start, so after a failure the bar
        // stays on screen.
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoadingStarted(
                        final String arg0, final android.view.View view) {
        this.progressBar.setVisibility(View.VISIBLE);
    }

    final FOImageShowActivity activity;

    final ProgressBar     progressBar;
}
