/*
 * Checks the server for a newer app version and downloads the update package. checkUpdate stores
 * the context and sends a signed version request, with the reply handled by an UpdateCheckCallback
 * that holds this instance. downloadApk queues the package through DownloadHelper, shows a
 * horizontal progress dialog and registers the observer on the downloads provider so progress can
 * reach the dialog. In this class, context is set only by checkUpdate, so it must run before
 * downloadApk. size should also be set before downloadApk, because the dialog message is built
 * from it.
 */
package com.a51.fo.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;

import com.a51.fo.R;
import com.a51.fo.helper.HttpClient;
import com.a51.fo.helper.StringUtil;
import com.logging.core.Logger;

public final class AppUpdater {
    /**
     * When true, the dialog can be dismissed and offers a background-download button; when false,
     * it shows a blocking "version too old" title instead.
     */
    protected boolean cancelable = true;
    ProgressDialog progressDialog;
    protected Context context;
    protected String size;
    /**
     * Holds the id returned by enqueueDownload; it is static, so it can be read without this
     * instance.
     */
    public static long downloadId;
    DownloadProgressObserver observer = new DownloadProgressObserver(this);

    // 当前应用版本号
    public static int getVersionCode(Context context) {
        // Stays 0 when the package lookup throws, so callers get 0 rather than an exception.
        int version = 0;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            Logger.debug("can not get versionCode", new Object[0]);
        }
        return version;
    }

    /**
     * 检查是否需要更新
     *
     * @param ctx context
     */
    public final void checkUpdate(Context ctx) {
        this.context = ctx;

        // 调用获取网络版本信息
        HttpClient.request("https://passport.example/app/checkVersion/", RequestSigner.appendSignature(null),
                new UpdateCheckCallback(this, ctx));
    }

    public final void downloadApk(String url) {
        Logger.i("start service");
        String url2;
        // An empty or missing url falls back to the built-in package address.
        if (StringUtil.isEmpty(url)) {
            url2 = "http://download.example/game.apk";
        } else {
            url2 = url;
        }

        Logger.e(" cancelable : " + cancelable);

        downloadId = DownloadHelper.getInstance(context).enqueueDownload(url2, "游戏中心.apk", "游戏中心.apk");
        progressDialog = new ProgressDialog(context);//1）使用ProgressDialog显示进度信息
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);           //2）设置对话框的风格

        progressDialog.setMessage("正在下载更新包(大小:" + size + ")...");                    //3）设置对话框显示的信息
        progressDialog.setIcon(R.drawable.logo);
        progressDialog.setMax(100);                                             //4) 设置最大值
        progressDialog.setProgress(0);                                          //5) 设置当前值,此行代码必须在设置最大值后执行，否则不能马上显示进度信息
        progressDialog.setIndeterminate(false);                                 //6）设置是否是不明确的
        progressDialog.setCancelable(cancelable);
        if (cancelable) {
            progressDialog.setTitle("升级中");
            progressDialog.setButton("后台下载", new DialogCancelListener(this));
        } else {
            progressDialog.setTitle("当前版本过低无法使用");
        }
        progressDialog.show();                                                      //7）对话框显示

        // Passing true also delivers changes on child URIs, such as a single download's row, to
        // the observer created with this instance.
        context.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, observer);

    }

}
