/*
 * Per-row view holder for ShareImageAdapter that keeps one image view.
 */
package com.a51.fo.activity.userinfo;

import android.widget.ImageView;

final class ShareImageHolder {
    final ShareImageAdapter adapter;
    ImageView image;

    ShareImageHolder(ShareImageAdapter shareImageAdapter) {
        this.adapter = shareImageAdapter;
    }
}
