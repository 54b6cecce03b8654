/*
 * Caches one product grid cell's child views so ProductGridAdapter can rebind recycled cells
 * without new lookups.
 */
package com.a51.fo.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

final class ProductViewHolder {
    public ImageView imageView;
    public TextView nameView;
    public ProgressBar progressBar;
    public TextView joinButton;
    public ImageView iconView;

    ProductViewHolder() {
    }
}
