/*
 * Runs off the UI thread to confirm that a game's downloaded APK is still on external storage. If
 * the file is gone, it finishes the task for the game's URL and broadcasts the package name. If
 * the file exists, it does nothing.
 */
package com.a51.fo.callback;

import android.content.Intent;
import android.os.Environment;

import com.a51.fo.game.DownloadHandler;
import com.logging.core.Logger;

import java.io.File;

final class FileCheckRunnable implements Runnable {
    final DownloadStateHandler stateHandler;

    FileCheckRunnable(DownloadStateHandler downloadStateHandler) {
        this.stateHandler = downloadStateHandler;
    }

    @Override
    public final void run() {
        String str = Environment.getExternalStorageDirectory().getAbsolutePath() + "/game_download/" + this.stateHandler.game.getGamePackage() + ".apk";
        // The path is external storage plus "/game_download/" plus the package and ".apk",
        // matching the path the installer uses.
        if (!new File(str).exists()) {
            Logger.debug("file.exists 4" + this.stateHandler.game.getGamePackage(), new Object[0]);
            DownloadHandler.finishTask(this.stateHandler.game.getGameDownloadUrl());
            Intent intent = new Intent();
            intent.putExtra("package", this.stateHandler.game.getGamePackage());
            intent.setAction("com.a51.fo.installGameFileNotExists");
            this.stateHandler.context.sendBroadcast(intent);
        }
    }
}
