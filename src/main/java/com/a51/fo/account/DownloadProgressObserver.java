/*
 * Reacts to download content changes. Each onChange polls the status of AppUpdater.downloadId
 * through DownloadHelper, and once the download has succeeded it stops observing and opens the
 * downloaded file with the package installer. It then copies DownloadHelper's static byte counts
 * into the updater's progress dialog. The first call that sees a known size sets the dialog's
 * maximum, and later calls set the current value. The updater supplies the context, the registered
 * observer and the dialog, and the download id must be set before changes arrive.
 */
package com.a51.fo.account;

import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.logging.core.Logger;

public final class DownloadProgressObserver extends ContentObserver {

    final AppUpdater updater;
    /**
     * True once the dialog maximum has been set from DownloadHelper.maxProgress.
     */
    protected boolean progressMaxSet = false;

    public DownloadProgressObserver(AppUpdater appUpdater) {
        super(null);
        updater = appUpdater;
    }

    @Override
    public final void onChange(boolean selfChange) {

        String filePath = null;

        Logger.d("DownloadManager," + Environment.DIRECTORY_DOWNLOADS.toString());
        Logger.d("DownloadManager," + Environment.DIRECTORY_DOWNLOADS.toString());


        // getDownloadStatus also refreshes DownloadHelper.maxProgress and currentProgress, which
        // the progress block at the end reads.
        if (DownloadHelper.getInstance(updater.context).getDownloadStatus(AppUpdater.downloadId) == DownloadManager.STATUS_SUCCESSFUL) {
            Logger.i("unregister");
            // Unregistering before starting the installer keeps later change notifications from
            // running this branch again.
            updater.context.getContentResolver().unregisterContentObserver(updater.observer);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uriForDownloadedFile = DownloadHelper.getInstance(updater.context).getDownloadManager().getUriForDownloadedFile(AppUpdater.downloadId);
            // null means there is no local file for this download
            if (uriForDownloadedFile != null) {

                // get filepath from uri
                Logger.d("DownloadManager," + uriForDownloadedFile.toString());
                Context context = updater.context;
                if (uriForDownloadedFile != null) {
                    // A URI with no scheme or with the file scheme already carries the path; a
                    // content URI is resolved by querying its DATA column, and filePath stays null
                    // if that gives nothing.
                    String scheme = uriForDownloadedFile.getScheme();
                    if (scheme == null) {
                        filePath = uriForDownloadedFile.getPath();
                    } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                        filePath = uriForDownloadedFile.getPath();
                    } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                        Cursor cursor = context.getContentResolver().query(uriForDownloadedFile,
                                new String[] { MediaStore.MediaColumns.DATA }, null, null, null);
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                int columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                                if (columnIndex >= 0) {
                                    filePath = cursor.getString(columnIndex);
                                }
                            }
                            cursor.close();
                        }
                    }
                }

                Logger.d("DownloadManager,1" + filePath);
                Logger.d("DownloadManager,2" + Uri.parse("file://" + filePath));

                intent.setDataAndType(filePath == null ? uriForDownloadedFile : Uri.parse("file://" + filePath),
                        "application/vnd.android.package-archive");
                // NEW_TASK lets startActivity run from a non-Activity context; the read grant lets
                // the installer open a content URI.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);


                updater.context.startActivity(intent);
            } else {
                Logger.debug("DownloadManager,下载失败", new Object[0]);
            }
        }

        // The call that sets the maximum does not set the progress; the next change does. For
        // example, a first change with maxProgress 1000 sets the max to 1000, and a second with
        // currentProgress 400 shows 400.
        if (progressMaxSet) {
            updater.progressDialog.setProgress(DownloadHelper.currentProgress);
        } else if (DownloadHelper.maxProgress > 0) {
            progressMaxSet = true;
            updater.progressDialog.setMax(DownloadHelper.maxProgress);
        }
    }
}
