/*
 * Holds the image and text views of one ImageTextAdapter cell, keeping a reference to the adapter
 * that created it.
 */
package com.a51.fo.b.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageTextHolder {
    public ImageView image;
    public TextView text;
    final ImageTextAdapter adapter;

    private ImageTextHolder(ImageTextAdapter adapter) {
        this.adapter = adapter;
    }

    ImageTextHolder(ImageTextAdapter adapter, byte flag) {
        this(adapter);
    }
}
