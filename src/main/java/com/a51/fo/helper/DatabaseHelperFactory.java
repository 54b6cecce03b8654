/*
 * Maps a database name to its CREATE TABLE statements and hands out one cached SQLiteOpenHelper
 * per name. getHelper stores the statements in DatabaseHelper's static slot, builds the helper and
 * opens it for writing at once. All of this runs under the class lock, so another name's
 * statements cannot replace them before the open.
 */
package com.a51.fo.helper;

import android.database.sqlite.SQLiteOpenHelper;

import com.a51.fo.FOApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

// 按库名返回 (并缓存) 建好表的 DatabaseHelper
public final class DatabaseHelperFactory {

	private static final HashMap<String, SQLiteOpenHelper> helpers = new HashMap<String, SQLiteOpenHelper>();

	static ArrayList<String> getSqlStatements(String name) {
		String[] sql;
		// An unknown name yields an empty statement list.
		if ("db_user".equals(name))
			sql = new String[] { "CREATE TABLE IF NOT EXISTS tb_user_info (id INTEGER PRIMARY KEY, userid TEXT, username TEXT, password TEXT)" };
		else if ("db_games".equals(name))
			sql = new String[] { "CREATE TABLE IF NOT EXISTS tb_download_games (game_package TEXT PRIMARY KEY, game_icon TEXT, game_name TEXT, game_ename TEXT, game_type TEXT, game_size TEXT)" };
		else if ("db_download".equals(name))
			sql = new String[] { "CREATE TABLE IF NOT EXISTS tb_download_info (id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, start_pos INTEGER, end_pos INTEGER, compelete_size INTEGER, url TEXT)" };
		else if ("db_chat".equals(name))
			sql = new String[] { "CREATE TABLE IF NOT EXISTS tb_app_chat_kfmessage (id INTEGER PRIMARY KEY AUTOINCREMENT, message_type INTEGER, uid TEXT, message TEXT, status INTEGER, add_time TEXT)" };
		else if ("db_message".equals(name))
			sql = new String[] { "CREATE TABLE IF NOT EXISTS tb_push_message (id INTEGER PRIMARY KEY AUTOINCREMENT, message_id INTEGER, has_new INTEGER DEFAULT 1, content TEXT, add_time INTEGER)" };
		else
			sql = new String[0];
		return new ArrayList<String>(Arrays.asList(sql));
	}

	public static synchronized SQLiteOpenHelper getHelper(String name) {
		SQLiteOpenHelper helper = helpers.get(name);
		// Before FOApplication.appContext is set, nothing is created or cached and null is
		// returned. A later call, once the context exists, builds the helper.
		if (helper == null && FOApplication.appContext != null) {
			DatabaseHelper.setSqlStatements(getSqlStatements(name));
			helper = new DatabaseHelper(FOApplication.appContext, name);
			helper.getWritableDatabase(); // 立即建表, 建表语句是 DatabaseHelper 的静态状态
			helpers.put(name, helper);
		}
		return helper;
	}
}
