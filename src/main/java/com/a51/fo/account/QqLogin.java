/*
 * Starts QQ authorization, but only when a QQ client package is installed. login looks for either
 * of two client package names, then creates the Tencent instance and begins login. It uses the
 * fragment if one is given and otherwise the activity. The QqLoginListener it passes holds this
 * object and the caller's LoginCallback, and clears tencent after a successful result. Without a
 * client, only a toast is shown and the callback is never called.
 */
package com.a51.fo.account;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;

import com.a51.fo.FOApplication;
import com.a51.fo.callback.LoginCallback;
import com.a51.fo.helper.ToastUtil;
import com.logging.core.Logger;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.List;

public final class QqLogin {
    private String appId = "YOUR_QQ_APP_ID";
    /**
     * This scope is passed to every login call.
     */
    private String scope = "get_simple_userinfo";
    /**
     * Set by login and reset to null by QqLoginListener once authorization succeeds.
     */
    protected Tencent tencent;

    /**
     * 判断是否安装QQ客户端
     *
     * @param context context
     * @param pckName 包名
     * @return 是否已安装
     */
    private static boolean isPackageInstalled(Context context, String pckName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Flag 0 requests basic info only. The loop compares package names one by one, and a null
        // list counts as not installed.
        final List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo == null) {
            return false;
        }

        for (int i = 0; i < pinfo.size(); i++) {
            final PackageInfo p = pinfo.get(i);
            final String libname = p.packageName;
            if (libname.equals(pckName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 实施QQ登录
     *
     * @param activity activity
     * @param callback 完成之后的回调函数
     * @param fragment fragment
     */
    public final void login(final Activity activity, final LoginCallback callback, Fragment fragment) {
        boolean hasInstalledQq;
        final String packageQq = "com.tencent.qqlite";
        final String packageQq2 = "com.tencent.mobileqq";
        Context context = FOApplication.appContext;
        // Either the lite client or the full client is enough.
        hasInstalledQq = isPackageInstalled(context, packageQq) || isPackageInstalled(context, packageQq2);

        if (hasInstalledQq) {
            Logger.d("init mTencent");
            tencent = Tencent.createInstance(appId, FOApplication.appContext);
            IUiListener listener = new QqLoginListener(this, callback);
            // The fragment takes precedence; the activity is used only when fragment is null.
            if (fragment != null) { // fragment
                tencent.login(fragment, scope, listener);
            } else { // activity
                tencent.login(activity, scope, listener);
            }
        } else {
            ToastUtil.show(FOApplication.appContext, "您未安装QQ");
        }
    }
}
