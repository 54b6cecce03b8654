/*
 * Dialog button listener that cancels the dialog it was clicked on, whatever button index it
 * receives.
 */
package com.a51.fo.account;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {

    final AppUpdater updater;

    DialogCancelListener(AppUpdater appUpdater) {
        updater = appUpdater;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
