/*
 * Main-thread handler used after a download click: on a code-1 status it updates the click
 * listener's progress bar and notifies the game's task.
 */
package com.a51.fo.callback;

import android.os.Handler;
import android.os.Message;

import com.a51.fo.f.download.DownloadStatus;
import com.a51.fo.game.DownloadHandler;

final class DownloadStartHandler extends Handler {
    final DownloadClickListener clickListener;

    DownloadStartHandler(DownloadClickListener downloadClickListener) {
        this.clickListener = downloadClickListener;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1) {
            DownloadStatus downloadStatus = (DownloadStatus) message.obj;
            // A zero total is skipped, so the task is only notified once a size is known.
            if (downloadStatus.totalSize != 0) {
                this.clickListener.progressBar.setMax(downloadStatus.totalSize);
                this.clickListener.progressBar.setProgress(downloadStatus.getDownloadedSize());
                DownloadHandler.getTask(this.clickListener.game.getGameDownloadUrl()).onNetworkChanged();
            }
        }
    }
}
