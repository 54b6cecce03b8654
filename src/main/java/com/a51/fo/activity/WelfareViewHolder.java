/*
 * Caches a welfare row's subviews and is stored as the row view's tag, so WelfareAdapter.getView
 * looks them up only once per inflated row.
 */
package com.a51.fo.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class WelfareViewHolder {

    final WelfareAdapter adapter;

    WelfareViewHolder(final WelfareAdapter wa) {
        this.adapter = wa;
    }

    public ImageView thumbnail;
    public TextView  title;
    public TextView  desc;
    public Button    button;
}
