/*
 * Holds the ImageView of one image-grid cell together with the ImageGridAdapter that owns it.
 */
package com.a51.fo.b.adapter;

import android.widget.ImageView;

final class ImageGridHolder {
    public ImageView image;
    final ImageGridAdapter adapter;

    private ImageGridHolder(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    ImageGridHolder(ImageGridAdapter adapter, byte flag) {
        this(adapter);
    }
}
