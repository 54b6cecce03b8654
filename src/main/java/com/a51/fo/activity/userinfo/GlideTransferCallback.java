/*
 * Pauses Glide requests for the adapter's activity while the transfer viewer is showing, and
 * resumes them when the viewer closes.
 */
package com.a51.fo.activity.userinfo;

import com.a51.fo.Transfree.transfer.TransferCallback;
import com.bumptech.glide.Glide;

final class GlideTransferCallback implements TransferCallback {
    final PhotoClickListener clickListener;

    GlideTransferCallback(PhotoClickListener photoClickListener) {
        this.clickListener = photoClickListener;
    }

    @Override
    public final void onShow() {
        Glide.with(this.clickListener.adapter.activity).pauseRequests();
    }

    @Override
    public final void onDismiss() {
        // Each onShow needs a matching onDismiss, or requests for that activity stay paused.
        Glide.with(this.clickListener.adapter.activity).resumeRequests();
    }
}
