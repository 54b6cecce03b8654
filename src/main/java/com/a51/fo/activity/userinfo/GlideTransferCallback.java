package com.a51.fo.activity.userinfo;

import com.a51.fo.Transfree.transfer.TransferCallback;
import com.bumptech.glide.f_2;

final class GlideTransferCallback implements TransferCallback {
    final PhotoClickListener clickListener;

    GlideTransferCallback(PhotoClickListener photoClickListener) {
        this.clickListener = photoClickListener;
    }

    @Override
    public final void onShow() {
        f_2.a(this.clickListener.adapter.activity).b();
    }

    @Override
    public final void onDismiss() {
        f_2.a(this.clickListener.adapter.activity).f();
    }
}
