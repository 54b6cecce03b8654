/*
 * Reacts to DownloadManager's completion broadcast only for the id stored in
 * AppUpdater.downloadId. It resolves the finished file to a filesystem path where it can and
 * starts an ACTION_VIEW intent typed as an Android package archive so the system can install it.
 * Other ids only produce log lines.
 */
package com.a51.fo.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.a51.fo.account.AppUpdater;
import com.logging.core.Logger;

/**
 * DownloadManager对应的广播处理
 * */
public class FODownloadManagerReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
        Logger.i("recceive");

        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {

            // Defaults to -1 when the extra is missing.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            Logger.i("recceive:" + downloadId);

            long fileId = AppUpdater.downloadId;

            Logger.i("recceive:" + fileId);

            // Completions of every download share this broadcast, so only the one recorded by
            // AppUpdater goes on.
            if (downloadId == fileId) {

                DownloadManager downloader = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

                Intent install = new Intent(Intent.ACTION_VIEW);

                // DownloadManager returns null when the download did not succeed; then nothing is
                // launched and only a log line is written.
                Uri downloadFileUri = downloader.getUriForDownloadedFile(downloadId);

                String filename = null;
                if (downloadFileUri != null) {
                    Logger.d("DownloadManager", downloadFileUri.toString());
                    if (downloadFileUri != null) {
                        // The scheme decides how a path is found: none or file takes the Uri path
                        // directly, content queries the DATA column, and any other scheme leaves
                        // filename null.
                        String scheme = downloadFileUri.getScheme();
                        if (scheme == null) {
                            filename = downloadFileUri.getPath();
                        }
                        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                            filename = downloadFileUri.getPath();
                        }
                        else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                            // The projection asks for one column, using the MediaStore images DATA
                            // constant as the column name.
                            Cursor cursor = context.getContentResolver().query(downloadFileUri, new String[] { MediaStore.Images.ImageColumns.DATA}, null, null, null);
                            if (cursor != null) {
                                // Only the first row is read, and the cursor is closed whether or
                                // not a row exists.
                                if (cursor.moveToFirst()) {
                                    int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                                    if (idx >= 0) {
                                        filename = cursor.getString(idx);
                                    }
                                }
                                cursor.close();
                            }
                        }
                    }

                    Logger.d("DownloadManager,1" + filename);

                    Logger.d("DownloadManager,2" + Uri.parse("file://" + filename));

                    install.setDataAndType(filename == null ? downloadFileUri : Uri.parse("file://" + filename),
                            "application/vnd.android.package-archive");

                    // NEW_TASK is needed to start an activity from a receiver's context, and the
                    // read grant lets the installer open a content Uri.
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    context.startActivity(install);

                } else {
                    Logger.debug("DownloadManager", "");
                }
            }

        }
	}

}
