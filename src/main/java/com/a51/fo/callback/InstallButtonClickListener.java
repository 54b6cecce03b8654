/*
 * Click listener placed on a finished download's label; each click starts a background thread that
 * runs the install work with access to the game through the progress handler.
 */
package com.a51.fo.callback;

import android.os.Environment;
import android.view.View;

final class InstallButtonClickListener implements View.OnClickListener {
    final DownloadProgressHandler progressHandler;

    InstallButtonClickListener(DownloadProgressHandler downloadProgressHandler) {
        this.progressHandler = downloadProgressHandler;
    }

    @Override
    public final void onClick(View view) {
        new StringBuilder().append(Environment.getExternalStorageDirectory().getAbsolutePath()).append("/51_download/").append(this.progressHandler.game.getGamePackage()).append(".apk");
        // The work runs off the click thread, so the UI is not blocked.
        new Thread(new InstallFileRunnable(this)).start();
    }
}
