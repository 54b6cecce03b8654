/*
 * Installs the game reached through the listener's stateHandler. If its APK exists at external
 * storage "/game_download/<package>.apk", it starts a VIEW intent with the package-archive MIME
 * type. Otherwise it finishes the download task and broadcasts the missing-file action with the
 * package.
 */
package com.a51.fo.callback;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.a51.fo.game.DownloadHandler;
import com.logging.core.Logger;

import java.io.File;

final class InstallRunnable implements Runnable {
    final InstallClickListener installListener;

    InstallRunnable(InstallClickListener installClickListener) {
        this.installListener = installClickListener;
    }

    @Override
    public final void run() {
        String str = Environment.getExternalStorageDirectory().getAbsolutePath() + "/game_download/" + this.installListener.stateHandler.game.getGamePackage() + ".apk";
        // The installer is opened only for an existing file; the return keeps the cleanup below
        // from running.
        if (new File(str).exists()) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(Uri.parse("file://" + str), "application/vnd.android.package-archive");
            this.installListener.stateHandler.context.startActivity(intent);
            return;
        }
        Logger.debug("file.exists 4" + this.installListener.stateHandler.game.getGamePackage(), new Object[0]);
        // Cleanup goes through the URL, then the broadcast carries the package under the "package"
        // extra.
        DownloadHandler.finishTask(this.installListener.stateHandler.game.getGameDownloadUrl());
        Intent intent = new Intent();
        intent.putExtra("package", this.installListener.stateHandler.game.getGamePackage());
        intent.setAction("com.a51.fo.installGameFileNotExists");
        this.installListener.stateHandler.context.sendBroadcast(intent);
    }
}
