/*
 * Turns numeric status codes from the downloader into updates of one game's status label and
 * progress bar. Code 1 carries sizes in dataMap. Code 3 reports the download, shows the install
 * label, can open the package installer and moves later clicks to InstallClickListener. Code 6
 * checks for the downloaded APK on a background thread. Any code not handled shows a network-error
 * toast.
 */
package com.a51.fo.callback;

import android.view.View;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.a51.fo.R;
import com.a51.fo.game.GameApi;
import com.a51.fo.game.GameInfo;

import java.math.BigDecimal;
import java.util.HashMap;

final class DownloadStateHandler extends DownloadActionHandler {
    final DownloadActionHandler actionHandler;
    final TextView statusView;
    final ProgressBar progressBar;
    final GameInfo game;
    final Context context;

    DownloadStateHandler(DownloadActionHandler downloadActionHandler, TextView textView, ProgressBar progressBar,
                         GameInfo gameInfo, Context context) {
        this.actionHandler = downloadActionHandler;
        this.statusView = textView;
        this.progressBar = progressBar;
        this.game = gameInfo;
        this.context = context;
    }

    @Override
    public final void onStatusChanged(int what, int obj, String fromPage, HashMap dataMap) {
        if (what == 0) {
            this.statusView.setText("初始化中...");
            this.statusView.setBackgroundResource(R.drawable.nav_button);
        } else if (what == 1) {
            // dataMap must hold Integer values under "total_size" and "compelete" (key spelled as
            // shown); a missing key throws NullPointerException on unboxing. The bar's max is the
            // total, so its fill is complete divided by total.
            int intValue = ((Integer) dataMap.get("total_size")).intValue();
            int intValue2 = ((Integer) dataMap.get("compelete")).intValue();
            this.progressBar.setMax(intValue);
            this.progressBar.setProgress(intValue2);
            if ("FOGameInfoPageActivity".equals(fromPage)) {
                // Sizes are divided by 1048576 (1024×1024) and rounded half-up to two places,
                // since rounding mode 4 is ROUND_HALF_UP. For example, a total of 5767168 and a
                // complete of 1572864 give "1.5M/5.5M". The detailed text appears only for the
                // info page.
                double doubleValue = new BigDecimal(((double) intValue) / 1048576.0d).setScale(2, 4).doubleValue();
                double doubleValue2 = new BigDecimal(((double) intValue2) / 1048576.0d).setScale(2, 4).doubleValue();
                this.statusView.setTextSize(12.0f);
                this.statusView.setText("下载中，点击暂停..." + doubleValue2 + "M/" + doubleValue + "M");
            } else {
                this.statusView.setText("下载中...");
            }
            this.statusView.setBackgroundResource(R.drawable.nav_button);
        } else if (what == 2) {
            this.statusView.setText("继续下载");
            this.statusView.setBackgroundResource(R.drawable.nav_button);
        } else if (what == 3) {
            GameApi.reportDownload(this.game.getGamePackage());
            this.statusView.setText("安装");
            this.statusView.setBackgroundResource(R.drawable.del_button);
            // The installer opens at once only when obj is 0; other values just show the install
            // label. The APK path is the same one the install and file-check runnables use.
            if (obj == 0) {
                String str = Environment.getExternalStorageDirectory().getAbsolutePath() + "/game_download/" + this.game.getGamePackage() + ".apk";
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse("file://" + str), "application/vnd.android.package-archive");
                this.context.startActivity(intent);
            }
            // Replacing the click listener routes later taps on this label to the install path
            // instead of the download path.
            this.statusView.setOnClickListener(new InstallClickListener(this));
        } else if (what == 4) {
            this.statusView.setText("下载中，点击暂停");
            this.statusView.setBackgroundResource(R.drawable.nav_button);
        } else if (what == 6) {
            // The file check runs on a new thread and reports only by broadcast, so it touches no
            // views.
            new Thread(new FileCheckRunnable(this)).start();
        } else {
            // Code 5, negative codes and codes above 6 all end here.
            Toast.makeText(this.context, "网络异常", Toast.LENGTH_LONG).show();
        }
    }
}
