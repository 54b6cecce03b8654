/*
 * Caches the single image view of one share image grid cell.
 */
package com.a51.fo.adapter;

import android.widget.ImageView;

final class ShareImageViewHolder {
    public ImageView imageView;

    ShareImageViewHolder() {
    }
}
