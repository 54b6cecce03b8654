/*
 * A Transfer tells these callbacks when its viewer dialog opens and after it is dismissed.
 */
package com.a51.fo.Transfree.transfer;

public interface TransferCallback {
    void onShow();

    void onDismiss();
}
