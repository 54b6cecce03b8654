/*
 * Wraps the system DownloadManager for the update flow. enqueueDownload starts one APK download
 * and returns its id, and getDownloadStatus polls that id, logs progress and copies the byte
 * counts into two static fields. The progress observer reads those static fields, so they hold the
 * last polled download rather than a value per id. A single lazily built instance is reused, and
 * the Context passed on the first call decides which system service and application context it
 * keeps.
 */
package com.a51.fo.account;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.logging.core.Logger;

public final class DownloadHelper {
    /**
     * Total bytes of the last polled download with a known size; stays 0 until a positive size is
     * seen.
     */
    public static int maxProgress = 0;
    public static int currentProgress = 0;
    private static DownloadHelper instance = null;
    private Context appContext;
    private DownloadManager downloadManager;

    /**
     * "download" is the value of Context.DOWNLOAD_SERVICE; the application context is stored
     * rather than the passed context itself.
     */
    private DownloadHelper(Context context) {
        this.downloadManager = (DownloadManager) context.getSystemService("download");
        this.appContext = context.getApplicationContext();
    }

    /**
     * Later calls ignore their Context argument and return the first instance.
     */
    public static DownloadHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadHelper(context);
        }
        return instance;
    }

    /**
     * Check download status and record its progress.
     */
    public final int getDownloadStatus(long downloadId) {
        // The filter matches only the given id, so the cursor has at most one row.
        DownloadManager.Query query = (new DownloadManager.Query()).setFilterById(new long[] { downloadId });
        Cursor cursor = this.downloadManager.query(query);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {

                    int filenameIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TITLE);
                    int totalSizeIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                    int bytesDownloadSoFarIndex =
                            cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);

                    // get fileName,totalByte,downloadedByte
                    String fileNameString = cursor.getString(filenameIndex);
                    int totalSize = cursor.getInt(totalSizeIndex);
                    int downloadedSize = cursor.getInt(bytesDownloadSoFarIndex);

                    StringBuilder statusBuilder = new StringBuilder();
                    statusBuilder.append(fileNameString).append("\n");
                    statusBuilder.append("Downloaded ").append(downloadedSize).append(" / ").append(totalSize);
                    // set download progress info
                    if (totalSize > 0) {
                        maxProgress = totalSize;
                        currentProgress = downloadedSize;
                    }

                    Logger.d(statusBuilder.toString());

                    // Returns a DownloadManager.STATUS_* constant; the finally block still closes
                    // the cursor after this return.
                    return cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                }
            } finally {
                cursor.close();
            }
        }
        // -1 means there was no cursor or no row for this id.
        return -1;
    }

    public final long enqueueDownload(String downloadUrl, String title, String description) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        // Only Wi-Fi is allowed, so the download does not run over mobile data.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file name is fixed, so every download is written to the same file in the app's
        // external Downloads directory.
        request.setDestinationInExternalFilesDir(appContext, Environment.DIRECTORY_DOWNLOADS, "示例游戏.apk");
        request.setTitle(title);
        request.setDescription(description);

        // set file type which can open with downloaded file
        request.setMimeType("application/vnd.android.package-archive");

        // start downloading
        return this.downloadManager.enqueue(request);
    }

    public final DownloadManager getDownloadManager() {
        return this.downloadManager;
    }
}
