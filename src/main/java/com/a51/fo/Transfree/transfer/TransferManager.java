package com.a51.fo.Transfree.transfer;

import android.app.Activity;
import android.content.Context;

/** Opens the image viewer for a TransferTask in the given activity. */
public class TransferManager {
    private final Context context;

    private TransferManager(Context context) {
        this.context = context;
    }

    public static TransferManager getInstance(Context context) {
        return new TransferManager(context);
    }

    public Transfer start(TransferTask task) {
        return Transfer.create((Activity) context).apply(task).show(null);
    }
}
