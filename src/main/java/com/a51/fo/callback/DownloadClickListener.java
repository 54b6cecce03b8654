/*
 * Handles a tap on a game's download button. It checks the network, then requires a non-empty
 * download URL and package, and looks up the DownloadTask keyed by that URL. A task that is
 * already downloading is switched to the resume state with a message with what 2. Otherwise a new
 * start is allowed only while fewer than two tasks are active. A start records an analytics event,
 * resets the label, sends a message with what 0 and begins slice preparation through a
 * DownloadStartHandler that wraps this listener.
 */
package com.a51.fo.callback;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.f.download.DownloadTask;
import com.a51.fo.game.DownloadHandler;
import com.a51.fo.game.GameInfo;
import com.a51.fo.receiver.FODownloadBroadcast;
import com.a51.fo.helper.ToastUtil;
import com.logging.core.Logger;
import com.analytics.core.Analytics;

final class DownloadClickListener implements View.OnClickListener {
    final DownloadActionHandler actionHandler;
    final Context context;
    final GameInfo game;
    final TextView statusView;
    final ProgressBar progressBar;

    DownloadClickListener(DownloadActionHandler downloadActionHandler, Context context, GameInfo gameInfo, TextView textView, ProgressBar progressBar) {
        this.actionHandler = downloadActionHandler;
        this.context = context;
        this.game = gameInfo;
        this.statusView = textView;
        this.progressBar = progressBar;
    }

    @Override
    public final void onClick(View view) {
        // 获取网络状态
        int networkState = FODownloadBroadcast.getNetworkType();
        // A network type of 0 is treated as offline, so nothing is queued and only a toast is
        // shown.
        if (networkState == 0) {
            Logger.debug("wifi:" + networkState, new Object[0]);
            ToastUtil.showToast(this.context, "请连网后再下载！", null);
        } else if (!"".equals(this.game.getGameDownloadUrl()) && !"".equals(this.game.getGamePackage())) {
            // The message is used only by the two branches that send to a DownloadHandler.
            Message obtain = Message.obtain();
            // 获取任务
            DownloadTask task = DownloadHandler.getTask(this.game.getGameDownloadUrl());
            // A null task means the downloader has no entry for this URL, so the user is told to
            // exit and retry.
            if (task == null) {
                ToastUtil.showMessage(this.context, "下载器异常，请退出重试");
            } else {
                DownloadTask.noop();
                // A running task has its label set to the resume text and is marked failed, then a
                // message with what 2 carrying the URL is sent.
                if (task.isDownloading()) {
                    // 下载中
                    this.statusView.setText("继续下载");
                    task.markFailed();
                    obtain.what = 2;
                    obtain.obj = this.game.getGameDownloadUrl();
                    new DownloadHandler().sendMessage(obtain);
                } else if (DownloadHandler.getActiveCount() >= 2) {
                    ToastUtil.showMessage(this.context, "同时最多下载2个游戏哦！");
                } else {
                    ToastUtil.showMessage(this.context, "开始下载");
                    // 统计
                    Analytics.onEvent(this.context, "game_" + this.game.getEnglishName() + "_download");
                    this.statusView.setText("初始化");
                    this.statusView.setBackgroundResource(R.drawable.nav_button);
                    // The start message with what 0 and the URL is sent before prepareSlices is
                    // called.
                    obtain.what = 0;
                    obtain.obj = this.game.getGameDownloadUrl();
                    new DownloadHandler().sendMessage(obtain);
                    task.prepareSlices(new DownloadStartHandler(this));
                }
            }
        } else {
            ToastUtil.showMessage(this.context, "下载地址或包名不存在，无法下载");
        }
    }
}
