/*
 * Caches one purchase row's child views for reuse by PurchaseAdapter when rows are recycled.
 */
package com.a51.fo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class PurchaseViewHolder {
    public ImageView imageView;
    public TextView countView;
    public TextView priceView;
    public TextView titleView;

    PurchaseViewHolder() {
    }
}
