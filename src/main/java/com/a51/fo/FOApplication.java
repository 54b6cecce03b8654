/*
 * Application subclass that stores itself in three static fields and offers static helpers for
 * device identifiers, the app version and login-state hooks. Every helper reads appContext, so
 * none of them works before attachBaseContext has run. Failed system lookups give null or ""
 * instead of an exception.
 */
package com.a51.fo;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.a51.fo.account.PassportApi;
import com.a51.fo.account.UserManager;
import com.a51.fo.f.chat.ChatClient;
import com.a51.fo.helper.PhotoCacheUtil;

import java.util.UUID;

public class FOApplication extends Application {

	/**
	 * All three hold the same application object once attachBaseContext runs, and are null before
	 * that.
	 */
	public static Context appContext;
	public static Context context;
	public static FOApplication instance;

	// set before the manifest's receivers are created, whose classes read context in static initialisers
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		instance = this;
		context = this;
		appContext = this;
	}

	// 设备IMEI (Context.getDeviceId() 为系统保留名)
	public static String getDeviceID() {
		try {
			// Any exception, such as a refused phone-state permission, gives null instead of an
			// id.
			return ((TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (Exception e) {
			return null;
		}
	}

	public static String getAndroidId() {
		try {
			return Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			return null;
		}
	}

	// 生成并保存本机唯一标识
	public static String createUniqueId() {
		String id = PhotoCacheUtil.getString(appContext, "FODevice", "FOUniqueId", null);
		if (id == null) {
			// A random UUID without its four hyphens gives 32 hex characters. It is saved under
			// FOUniqueId so that later calls read it back instead of making a new one.
			id = UUID.randomUUID().toString().replace("-", "");
			PhotoCacheUtil.putString(appContext, "FODevice", "FOUniqueId", id);
		}
		return id;
	}

	public static String getAppVersion() {
		try {
			return appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}

	// 服务器 checkVersion 的 YYDB 值与此相同时显示一元夺宝入口
	public static String getYydbTabValue() {
		return "1";
	}

	public static void onLogin() {
		refreshUserState();
	}

	public static void onLogout() {
		ChatClient.getInstance().logoutIfLoggedIn();
	}

	public static void refreshUserState() {
		if (UserManager.isLoggedIn()) {
			PassportApi.refreshUserInfo(null);
		}
	}
}
