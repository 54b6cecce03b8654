/*
 * Pauses all of the status activity's Glide requests while the full-screen image viewer is shown,
 * and resumes them once it is dismissed, so thumbnail loads wait while the viewer is open.
 */
package com.a51.fo.activity;

import com.bumptech.glide.Glide;

final  class ImageTransferCallback implements com.a51.fo.Transfree.transfer.TransferCallback {

    final ImageClickListener listener;

    ImageTransferCallback(ImageClickListener listener){
        this.listener=listener;
    }
    @Override
    public final void onShow() {
        Glide.with(listener.adapter.activity).pauseRequests();
    }

    @Override
    public final void onDismiss() {
        Glide.with(listener.adapter.activity).resumeRequests();
    }
}
