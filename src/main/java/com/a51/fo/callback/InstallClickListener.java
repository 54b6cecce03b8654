/*
 * Click listener that starts a new background thread running the install work on every click,
 * passing the state handler along.
 */
package com.a51.fo.callback;

import android.view.View;

final class InstallClickListener implements View.OnClickListener {
    final DownloadStateHandler stateHandler;

    InstallClickListener(DownloadStateHandler downloadStateHandler) {
        this.stateHandler = downloadStateHandler;
    }

    @Override
    public final void onClick(View view) {
        new Thread(new InstallRunnable(this)).start();
    }
}
