/*
 * Stores pushed messages in the tb_push_message table of the db_message database and reads them
 * back as PushMessage lists. saveMessages inserts new server messages marked unread. The query
 * methods page forward from a last-seen id or backward from an oldest id, and parse each stored
 * JSON row through PushMessageRow. Each method opens the database through DatabaseHelperFactory on
 * every call, then logs and swallows any exception, returning 0 or an empty map when it fails. The
 * Context parameters are not read by any method here.
 */
package com.a51.fo.message;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.a51.fo.helper.DatabaseHelperFactory;
import com.a51.fo.helper.JsonHelper;
import com.a51.fo.model.bean.PushMessage;
import com.a51.fo.model.message.PushMessageRow;
import com.logging.core.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 推送消息本地库 (db_message.tb_push_message): 每条消息一行, content 为服务器下发的消息 JSON, has_new 为未读标识
 */
public final class MessageDao {

    /**
     * Lazily created singleton; getInstance is synchronized, so concurrent first calls still
     * produce one instance.
     */
    private static MessageDao instance = null;

    public static synchronized MessageDao getInstance() {
        if (instance == null) {
            instance = new MessageDao();
        }
        return instance;
    }

    /**
     * Each call asks the helper for the writable database; the class keeps no handle between
     * calls.
     */
    private static SQLiteDatabase open() {
        SQLiteOpenHelper helper = DatabaseHelperFactory.getHelper("db_message");
        return helper.getWritableDatabase();
    }

    // 最新一条消息的某列: message_id 为最新消息ID, has_new 为是否有未读新消息
    public final int getLastMessageId(Context context, String column) {
        int value = 0;
        try {
            // column is joined into the SQL as text, so it must be an existing column name. The
            // value is read from the row with the highest message_id; an empty table or a failing
            // query gives 0.
            Cursor cursor = open().rawQuery("SELECT " + column + " FROM tb_push_message ORDER BY message_id DESC LIMIT 1", null);
            if (cursor.moveToNext()) {
                value = cursor.getInt(0);
            }
            cursor.close();
        } catch (Exception e) {
            Logger.debug("getLastMessageId failed," + e.toString(), new Object[0]);
        }
        return value;
    }

    public final void resetMessageIdColumn(Context context, String column) {
        try {
            // Sets the given column to 0 on every row, for example clearing has_new on all
            // messages.
            open().execSQL("UPDATE tb_push_message SET " + column + "=0");
        } catch (Exception e) {
            Logger.debug("resetMessageIdColumn failed," + e.toString(), new Object[0]);
        }
    }

    public final int queryOldestMessageId(Context context) {
        int id = 0;
        try {
            Cursor cursor = open().rawQuery("SELECT MIN(message_id) FROM tb_push_message", null);
            if (cursor.moveToNext()) {
                id = cursor.getInt(0);
            }
            cursor.close();
        } catch (Exception e) {
            Logger.debug("queryOldestMessageId failed," + e.toString(), new Object[0]);
        }
        return id;
    }

    // 比 lastId 新的消息: list (旧到新), lastMessageId
    public final HashMap queryLastMessages(Context context, int lastId) {
        // Ascending order plus appends keeps the list oldest first, and lastMessageId ends as the
        // id of the last row read, which is the newest.
        return query("message_id>? ORDER BY message_id ASC", lastId, false);
    }

    // 比 oldId 旧的一页消息: list (旧到新), oldMessageId
    public final HashMap<String, Object> queryMessages(Context context, int oldId, int pageSize) {
        // pageSize is joined into the LIMIT clause. Rows come newest first and each is inserted at
        // index 0, so the list ends oldest first. With ids 1 to 9 stored, oldId 8 and pageSize 3,
        // rows 7, 6 and 5 are read, the list becomes [5, 6, 7] and oldMessageId is 5.
        return query("message_id<? ORDER BY message_id DESC LIMIT " + pageSize, oldId, true);
    }

    private static HashMap<String, Object> query(String where, int id, boolean older) {
        HashMap<String, Object> result = new HashMap<String, Object>();
        ArrayList<PushMessage> list = new ArrayList<PushMessage>();
        // edgeId holds the id of the last row read, even when that row's message is left out.
        int edgeId = 0;
        try {
            Cursor cursor = open().rawQuery("SELECT message_id, content FROM tb_push_message WHERE " + where, new String[]{String.valueOf(id)});
            while (cursor.moveToNext()) {
                edgeId = cursor.getInt(0);
                JSONObject item = JsonHelper.parseJson(cursor.getString(1));
                PushMessageRow row = new PushMessageRow(edgeId, JsonHelper.getInt(item, "message_type", 0), JsonHelper.getString(item, "message", null),
                        JsonHelper.getString(item, "release_time", ""), JsonHelper.getString(item, "add_time", ""));
                // A row whose initMessage returns false is left out of the list but still moves
                // edgeId, so paging can go past it.
                if (row.initMessage()) {
                    list.add(older ? 0 : list.size(), toPushMessage(row));
                }
            }
            cursor.close();
        } catch (Exception e) {
            Logger.debug("queryMessages failed," + e.toString(), new Object[0]);
        }
        // If no row was read, the map stays empty and has no list key, so callers must handle a
        // missing list. A failure after some rows still returns the rows read so far.
        if (edgeId > 0) {
            result.put("list", list);
            result.put(older ? "oldMessageId" : "lastMessageId", edgeId);
        }
        return result;
    }

    /**
     * Type 0 becomes a single news entry, with the release time shown as its source. Every other
     * type uses the release time as the title and keeps the row's item list.
     */
    private static PushMessage toPushMessage(PushMessageRow row) {
        PushMessage message = new PushMessage();
        message.type = row.messageType;
        message.time = row.addTime;
        if (row.messageType == 0) {
            message.title = row.singleItem.title;
            message.news.summary = row.singleItem.content;
            message.news.source = row.releaseTime;
            message.news.imageUrl = row.singleItem.imageUrl;
            message.news.url = row.singleItem.url;
        } else {
            message.title = row.releaseTime;
            message.items = row.items;
        }
        return message;
    }

    // 保存拉取到的消息 (message_id 已有的跳过), 返回新增条数; 新增行 has_new=1
    public final int saveMessages(Context context, JSONArray items) {
        int count = 0;
        try {
            SQLiteDatabase db = open();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = JsonHelper.getObject(items, i);
                int messageId = JsonHelper.getInt(item, "message_id", 0);
                // Each id is looked up first; ids already stored and ids <= 0 are skipped. A
                // missing message_id defaults to 0, so it is skipped too.
                Cursor cursor = db.rawQuery("SELECT 1 FROM tb_push_message WHERE message_id=?", new String[]{String.valueOf(messageId)});
                boolean exists = cursor.moveToNext();
                cursor.close();
                if (messageId <= 0 || exists) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("message_id", messageId);
                values.put("has_new", 1);
                values.put("content", item.toString());
                // add_time is stored in seconds.
                values.put("add_time", System.currentTimeMillis() / 1000);
                // A failed insert returns -1 and is not counted. An exception ends the loop, but
                // the count reached so far is still returned.
                if (db.insert("tb_push_message", null, values) != -1) {
                    count++;
                }
            }
        } catch (Exception e) {
            Logger.debug("saveMessages failed," + e.toString(), new Object[0]);
        }
        return count;
    }
}
