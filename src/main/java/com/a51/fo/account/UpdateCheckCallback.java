/*
 * Handles the update check response. It stores a tab value in the main activity, then compares the
 * installed version code with the server's minimum and latest versions. Below the minimum, the APK
 * download starts at once and can't be cancelled; below only the latest, the user is asked through
 * a confirm dialog.
 */
package com.a51.fo.account;

import android.content.Context;

import com.a51.fo.activity.FOMainActivity;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.JsonHelper;
import com.a51.fo.helper.ToastUtil;

import com.logging.core.Logger;

final class UpdateCheckCallback extends ResponseCallback {

    final AppUpdater updater;
    final Context context;

    UpdateCheckCallback(AppUpdater appUpdater, Context context) {
        updater = appUpdater;
        this.context = context;
    }

    @Override
    public final void onResult(ApiResponse result) {
        // An error response leaves both the activity and the updater untouched.
        if (result.errno != 0) {
            return;
        }
        ((FOMainActivity) context).tabPageMap.put("YYDB", JsonHelper.getString(result.jsonData, "YYDB", ""));
        int versionCode = AppUpdater.getVersionCode(context);
        updater.size = JsonHelper.getString(result.jsonData, "APKSize", "");
        // E.g. installed version 5 with MinVersion 6 forces the update, and MinVersion 3 with
        // LatestVersion 7 shows the dialog; missing keys default to 0, so nothing happens.
        if (versionCode < JsonHelper.getInt(result.jsonData, "MinVersion", 0)) {
            Logger.debug("TODO 强制更新", new Object[0]);
            updater.cancelable = false;
            updater.downloadApk(JsonHelper.getString(result.jsonData, "DownloadURI", null));
            return;
        }
        if (versionCode < JsonHelper.getInt(result.jsonData, "LatestVersion", 0)) {
            Logger.e("TODO 提示更新");
            ToastUtil.showConfirmDialog(context, "发现新版本(大小:" + updater.size + "),是否更新?", "立即更新", "下次提醒", new DownloadConfirmCallback(this, result));
        }
    }
}
