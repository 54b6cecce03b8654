/*
 * Tracks the logged-in user in static fields mirrored to a cached JSON string. loadUserInfo lazily
 * reads that cache, and setUserInfo updates both memory and the cache. Separately, the singleton
 * instance keeps one row (id 1) in tb_user_info with the user id, login name and password. That
 * row is written, read and deleted with a database helper fetched on every call.
 */
package com.a51.fo.account;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.a51.fo.FOApplication;
import com.a51.fo.helper.DatabaseHelperFactory;
import com.a51.fo.helper.JsonHelper;
import com.a51.fo.helper.PhotoCacheUtil;
import com.logging.core.Logger;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 用户数据管理
 */
public final class UserManager extends MmBase {

    /**
     * True only while userInfo holds a user with a uid, or one set through setUserInfo.
     */
    protected static boolean loggedIn = false;
    protected static JSONObject userInfo;
    /**
     * Once set, a logged-out state is answered without rereading the cache. After clearUserInfo,
     * for instance, only setUserInfo can log the user back in.
     */
    protected static boolean checked = false;

    // --------DB------
    private SQLiteOpenHelper dbHelper;
    private static UserManager instance;

    /**
     * Creates the single instance on first use.
     */
    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public static String getUserValue(String field) {
        return getUserField(field);
    }

    /**
     * null logs out and also overwrites the cached string with null; any non-null object counts as
     * logged in, even without a uid.
     */
    public static void setUserInfo(JSONObject jsonObject) {
        if (jsonObject == null) {
            loggedIn = false;
        } else {
            loggedIn = true;
        }

        userInfo = jsonObject;
        // 存储到本地
        if (FOApplication.appContext != null) {
            String jsonString = jsonObject != null ? jsonObject.toString() : null;
            PhotoCacheUtil.putString(FOApplication.appContext, "FOUserinfo", "FOUserinfo", jsonString);
        } else {
            Logger.debug("context not found", new Object[0]);
        }
    }

    /**
     * Returns "" both when nobody is logged in and when the field is absent.
     */
    public static String getUserField(String field) {
        return !loadUserInfo() ? "" : JsonHelper.getString(userInfo, field, "");
    }

    public static JSONObject getUserInfo() {
        return loadUserInfo() ? userInfo : null;
    }

    public static boolean isLoggedIn() {
        return loadUserInfo();
    }

    /**
     * Example: on a fresh start with the cached string {"uid":"42"}, this sets checked and
     * loggedIn and returns true, and later calls return true at once. If uid were missing, it
     * would return false, and later calls would too, without reading again.
     */
    public static boolean loadUserInfo() {
        if (!loggedIn) {
            if (checked) {
                return false;
            }
            checked = true;
            // 读取本地存储
            if (FOApplication.appContext != null) {
                final String jsonString = PhotoCacheUtil.getString(FOApplication.appContext, "FOUserinfo", "FOUserinfo", null);
                userInfo = JsonHelper.parseJson(jsonString);
                // A parsed object still counts as logged out unless it has a uid.
                if (userInfo != null && JsonHelper.getString(userInfo, "uid", null) != null) { // uid 存在
                    loggedIn = true;
                } else {
                    loggedIn = false;
                }
            } else {
                Logger.debug("context not found", new Object[0]);
                loggedIn = false;
            }

            if (loggedIn) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public static void clearUserInfo() {
        setUserInfo((JSONObject) null);
    }

    /**
     * 打开用户数据库
     */
    private void  openDb() {

        final String dbName = "db_user";

        // A null helper is only logged; the caller's next use of dbHelper then throws inside its
        // own try block.
        dbHelper = DatabaseHelperFactory.getHelper(dbName);
        if (dbHelper == null) {
            Logger.debug("FOUser db init fail", new Object[0]);
        }
    }

    /**
     * 将用户信息数据持久存储起来
     *
     * @param userOld user
     * @param LoginNameOld name
     * @param PasswordOld password
     * @return 存储结果
     */
    public final long saveUser(String userOld, String LoginNameOld, String PasswordOld) {

        long lt = 0;
        ContentValues values = new ContentValues();
        // The fixed id 1 makes replace overwrite the same row, so at most one user is stored.
        values.put("id", 1);
        values.put("userid", userOld);
        values.put("username", LoginNameOld);
        values.put("password", PasswordOld);
        try {
            openDb();
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // replace returns the new row id or -1; lt stays 0 if anything throws first.
            lt = db.replace("tb_user_info", null, values);
            db.close();
        } catch (Exception e) {
            Logger.debug("replaceUser failed," + e.toString(), new Object[0]);
        }

        return lt;
    }

    /**
     * 查询本地持久保存的用户信息
     *
     * @return 保存的用户信息
     */
    public final HashMap queryUser() {
        final HashMap userMessageMap = new HashMap();

        try {
            openDb();
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String sql = "SELECT userid,username,password FROM tb_user_info WHERE id=1"; //查询所有数据
            Cursor myCur = db.rawQuery(sql, null);
            myCur.moveToFirst();
            // Returns null when there is no row. If an exception occurs, the map may come back
            // empty or only partly filled.
            if (myCur.getCount() > 0) {


                userMessageMap.put("userid", myCur.getString(0));
                userMessageMap.put("username", myCur.getString(1));
                userMessageMap.put("password", myCur.getString(2));


                db.close();
            } else {
                return null;
            }
        } catch (Exception e) {
            Logger.debug("queryUser failed," + e.toString(), new Object[0]);
        }
        return userMessageMap;
    }

    /**
     * 删除存于本地的用户持久化信息
     *
     * @return 删除结果
     */
    public final boolean deleteUser() {
        boolean deleted = false;
        try {
            openDb();
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // Deletes row 1 only; the result is true only if a row was actually removed.
            int i = db.delete("tb_user_info", "id=?", new String[]{"1"});
            deleted = i > 0;
            db.close();
        } catch (Exception e) {
            Logger.debug("deleteUser failed," + e.toString(), new Object[0]);
        }
        return deleted;
    }
}
