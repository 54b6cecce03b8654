package com.a51.fo.activity;

import com.bumptech.glide.Glide;

final  class ImageTransferCallback implements com.a51.fo.Transfree.transfer.TransferCallback {

    final ImageClickListener listener;

    ImageTransferCallback(ImageClickListener listener){
        this.listener=listener;
    }
    @Override
    public final void onStart() {
        Glide.a(listener.adapter.activity).b();
    }

    @Override
    public final void onStop() {
        Glide.a(listener.adapter.activity).f();
    }
}
