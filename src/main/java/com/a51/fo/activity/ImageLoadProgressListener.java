package com.a51.fo.activity;

import android.graphics.Bitmap;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class ImageLoadProgressListener implements ImageLoadingListener {

    ImageLoadProgressListener(
                              final FOImageShowActivity ia, final ProgressBar p) {
        this.activity = ia;
        this.progressBar = p;
    }

    @Override
    public final void c(final String arg0) {
    }

    @Override
    public final void a(
                        final String arg0, final Bitmap arg1) {
        this.progressBar.setVisibility(8);
    }

    @Override
    public final void b(
                        final String arg0) {
        this.progressBar.setVisibility(0);
    }

    @Override
    public final void a(
                        final String arg0) {
        this.progressBar.setVisibility(0);
    }

    final FOImageShowActivity activity;

    final ProgressBar     progressBar;
}
