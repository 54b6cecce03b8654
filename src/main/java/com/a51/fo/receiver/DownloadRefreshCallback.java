/*
 * Serves as the onComplete callback of the mobile-data dialog shown by FODownloadBroadcast. It
 * walks every registered DownloadTask, records mobile-data approval, and then tells the task that
 * the network changed.
 */
package com.a51.fo.receiver;

import com.a51.fo.f.download.DownloadTask;
import com.a51.fo.callback.LoginCallback;

import java.util.Iterator;
import java.util.Map;

final class DownloadRefreshCallback extends LoginCallback {

    final FODownloadBroadcast downloadBroadcast;
    DownloadRefreshCallback(FODownloadBroadcast downloadBroadcast) {
        this.downloadBroadcast = downloadBroadcast;
    }

    @Override
    public void onComplete(Map params) {
        // Iterates the live static map, so tasks must not be added or removed from inside these
        // calls.
        for (Iterator it_s = FODownloadBroadcast.downloads.entrySet().iterator(); it_s.hasNext();) {
            Map.Entry entry = (Map.Entry) it_s.next();
            DownloadTask task = (DownloadTask) entry.getValue();
            // Approval is recorded before the change notice, so the task already sees it when it
            // reacts.
            task.confirmMobileData();
            task.onNetworkChanged();
        }
    }
}
