/*
 * Tracks active download tasks in a static map keyed by name and classifies the connection as 0
 * (none or other), 1 (Wi‑Fi) or 2 (mobile). On each broadcast it reclassifies and pauses every
 * task. On mobile it then asks through a dialog whose DownloadRefreshCallback approves and
 * notifies each task, and with no network it shows a message.
 */
package com.a51.fo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.a51.fo.FOApplication;
import com.a51.fo.f.download.DownloadTask;
import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.helper.ToastUtil;
import com.logging.core.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 数据网络下下载软件时使用
 * */
public class FODownloadBroadcast extends BroadcastReceiver {

    /**
     * Written only by updateNetworkType: 0 none or other type, 1 Wi‑Fi, 2 mobile.
     */
    private static int networkType = 0;
    static HashMap downloads = new HashMap();

    static {
        Logger.debug("what fuck");
        // Runs at class load so getNetworkType has a value before the first broadcast;
        // FOApplication.context must already be set by then.
        updateNetworkType();
    }

    /**
     * Swaps in a fresh empty map, so any reference taken earlier keeps the old, now cleared map.
     */
    public static void clearDownloads() {
        if (downloads != null) {
            downloads.clear();
            downloads =  null;
        }
        downloads = new HashMap();
    }

    public static void removeDownload(String name) {
        // Entries whose value is null are left in place; removing an absent name does nothing.
        if (downloads.containsKey(name) && downloads.get(name) != null) {
            downloads.remove(name);
        }
    }

    public static void addDownload(String name, DownloadTask task) {
        // Adding the same name again replaces the earlier task.
        downloads.put(name, task);
    }

    public static int getNetworkType() {
        return  networkType;
    }

    public static void updateNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) FOApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which maps to 0.
        NetworkInfo netWorkInfo = manager.getActiveNetworkInfo();
        if(netWorkInfo != null){
            //判断当前网络是否是wifi网络
            if(netWorkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = 1;
            } else if (netWorkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                //判断当前是否是移动数据网络
                networkType = 2;
            } else {
                networkType = 0;
            }
        } else {
            //当前没有网络
            networkType = 0;
        }
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        updateNetworkType();
        Logger.debug("FODownloadBroadcast onReceive network:" + networkType);

        // With no registered downloads only the reclassification happens.
        if (downloads != null && downloads.size() > 0) {
            for (Iterator it_s = downloads.entrySet().iterator(); it_s.hasNext();) {
                Map.Entry entry = (Map.Entry) it_s.next();
                DownloadTask task = (DownloadTask) entry.getValue();
                // Every task is paused whatever the new network is; on Wi‑Fi (1) nothing further
                // happens here, so the tasks stay paused.
                task.pause();
            }
            if (2 == networkType) {
                // The dialog attaches to FOBaseActivity.currentActivity, and its callback walks
                // the same downloads map.
                ToastUtil.showDialog(FOBaseActivity.currentActivity, "", "您当前处在移动网络下，是否用流量下载？", "", "", new DownloadRefreshCallback(this));
            } else if (networkType == 0) {
                ToastUtil.showMessage(FOBaseActivity.currentActivity, "您当前无法连接网络了", null);
            }

        }
    }
}
