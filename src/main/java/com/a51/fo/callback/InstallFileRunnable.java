/*
 * Opens the package installer for the game reached through the listener's progressHandler when its
 * APK exists under external storage "/game_download/". If the file is missing, it finishes the
 * download task for the game's URL and broadcasts the package name, so listeners can reset that
 * game.
 */
package com.a51.fo.callback;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.a51.fo.game.DownloadHandler;
import com.logging.core.Logger;

import java.io.File;

final class InstallFileRunnable implements Runnable {
    final InstallButtonClickListener installListener;

    InstallFileRunnable(InstallButtonClickListener installButtonClickListener) {
        this.installListener = installButtonClickListener;
    }

    @Override
    public final void run() {
        String str = Environment.getExternalStorageDirectory().getAbsolutePath() + "/game_download/" + this.installListener.progressHandler.game.getGamePackage() + ".apk";
        // The early return keeps the success path from also finishing the task and sending the
        // missing-file broadcast.
        if (new File(str).exists()) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(Uri.parse("file://" + str), "application/vnd.android.package-archive");
            this.installListener.progressHandler.context.startActivity(intent);
            return;
        }
        Logger.debug("file.exists 4" + this.installListener.progressHandler.game.getGamePackage(), new Object[0]);
        // Finishing by URL matches how DownloadHandler keys its tasks, as in getTask.
        DownloadHandler.finishTask(this.installListener.progressHandler.game.getGameDownloadUrl());
        Intent intent = new Intent();
        intent.putExtra("package", this.installListener.progressHandler.game.getGamePackage());
        intent.setAction("com.a51.fo.installGameFileNotExists");
        this.installListener.progressHandler.context.sendBroadcast(intent);
    }
}
