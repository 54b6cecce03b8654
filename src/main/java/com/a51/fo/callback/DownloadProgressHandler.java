/*
 * Main-thread handler that turns a DownloadStatus message into progress bar and label updates for
 * one game. It keeps the owning action handler, views, game and context so later clicks can reach
 * them. A partial download shows either the in-progress or the resume label, depending on whether
 * the registered task is running. A finished one switches the label to install and attaches the
 * install click listener.
 */
package com.a51.fo.callback;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.f.download.DownloadStatus;
import com.a51.fo.game.DownloadHandler;
import com.a51.fo.game.GameInfo;

final class DownloadProgressHandler extends Handler {
    final DownloadActionHandler actionHandler;
    final ProgressBar progressBar;
    final TextView statusView;
    final GameInfo game;
    final Context context;

    DownloadProgressHandler(DownloadActionHandler downloadActionHandler, ProgressBar progressBar,
                            TextView textView, GameInfo gameInfo, Context context) {
        this.actionHandler = downloadActionHandler;
        this.progressBar = progressBar;
        this.statusView = textView;
        this.game = gameInfo;
        this.context = context;
    }

    @Override
    public final void handleMessage(Message message) {
        // Only message code 1 carries a DownloadStatus; other codes are ignored.
        if (message.what == 1) {
            DownloadStatus downloadStatus = (DownloadStatus) message.obj;
            // A total of 0 leaves the views untouched, so nothing is shown until the size is
            // known.
            if (downloadStatus.totalSize != 0) {
                this.progressBar.setMax(downloadStatus.totalSize);
                // Resetting to 0 before incrementing makes the bar show exactly the downloaded
                // size, e.g. 300 of 1000.
                this.progressBar.setProgress(0);
                this.progressBar.incrementProgressBy(downloadStatus.getDownloadedSize());
                // Downloaded equal to or above the total counts as complete and takes the install
                // branch.
                if (downloadStatus.totalSize > downloadStatus.getDownloadedSize()) {
                    // Looks the task up again by URL, so this needs the task to still be
                    // registered.
                    if (DownloadHandler.getTask(this.game.getGameDownloadUrl()).isDownloading()) {
                        this.statusView.setText("下载中...");
                        this.statusView.setBackgroundResource(R.drawable.nav_button);
                        return;
                    }
                    this.statusView.setText("继续下载");
                    this.statusView.setBackgroundResource(R.drawable.nav_button);
                } else {
                    this.statusView.setText("安装");
                    this.statusView.setBackgroundResource(R.drawable.del_button);
                    // Replaces the download click listener, so later clicks install instead of
                    // downloading.
                    this.statusView.setOnClickListener(new InstallButtonClickListener(this));
                }
            }
        }
    }
}
