/*
 * Stores support-chat messages per user in tb_app_chat_kfmessage from the helper named db_chat,
 * and keeps a per-user last-time string in a separate key-value store. addMessage inserts a row
 * and then reads it back as the user's newest row to learn its id. getMessageList pages backwards
 * through a user's messages by id. The insert, read and mark paths log database errors rather than
 * throwing them.
 */
package com.a51.fo.chat;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.a51.fo.FOApplication;
import com.a51.fo.helper.DatabaseHelperFactory;
import com.a51.fo.helper.PhotoCacheUtil;
import com.logging.core.Logger;

import java.util.ArrayList;
import java.util.List;

public final class ChatDao {
    private SQLiteOpenHelper dbHelper;

    public ChatDao() {
        this.dbHelper = DatabaseHelperFactory.getHelper("db_chat");
        if(this.dbHelper == null) {
            Logger.debug("FOChatDao db init fail", new Object[0]);
        }

    }

    /**
     * Keeps one value per uid, which each call overwrites; ChatSocket.login reads the same key and
     * sends it as lastMessageTime when it is non-empty.
     */
    public static void saveLastTime(String uid, String lastTime) {
        PhotoCacheUtil.putString(FOApplication.context, "FOKefuInfo", "FOKefuInfo_lasttime_" + uid, lastTime);
    }

    /**
     * Returns the user's row with the highest id, or null when the user has no rows or the query
     * throws; LIMIT 1 means the loop body runs at most once.
     */
    private ChatMessage getLastMessage(String uid) {
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        ChatMessage message = null;

        try {
            Cursor cursor = db.rawQuery("SELECT id,message_type, uid, message,status,add_time FROM tb_app_chat_kfmessage WHERE uid=? ORDER BY id DESC LIMIT 1", new String[]{uid});

            while(cursor.moveToNext()) {
                message = (new ChatMessageBuilder(cursor.getInt(1)))
                          .setId(cursor.getInt(0))
                          .setUid(cursor.getString(2))
                          .setMessage(cursor.getString(3))
                          .setStatus(cursor.getInt(4))
                          .setTime(cursor.getString(5))
                          .build();
            }

            cursor.close();
        } catch (Exception e) {
            Logger.debug("getLastMessage failed," + e.toString(), new Object[0]);
        }

        return message;
    }

    /**
     * Returns the new row's id, or -1 when the insert fails or throws. insert reports -1 on
     * failure, so only a positive row id counts as success, and the id is then read back as the
     * user's highest id.
     */
    public final int addMessage(ChatMessage message) {
        int id = -1;
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();

        try {
            Logger.debug("dao addMessage ?? uid:" + message.getUid(), new Object[0]);
            ContentValues values = new ContentValues();
            // Every column is written as text via String.valueOf, so numeric fields such as type
            // and status are stored as decimal strings.
            values.put("message_type", String.valueOf(message.getMessageType()));
            values.put("uid", String.valueOf(message.getUid()));
            values.put("message", String.valueOf(message.getMessage()));
            values.put("status", String.valueOf(message.getStatus()));
            values.put("add_time", String.valueOf(message.getTime()));
            if(db.insert("tb_app_chat_kfmessage", (String)null, values) > 0L) {
                // If the read-back finds no row, getLastMessage returns null and the resulting
                // exception is caught below, leaving id at -1.
                id = this.getLastMessage(message.getUid()).getId();
            }
        } catch (Exception e) {
            Logger.debug("addMessage failed," + e.toString(), new Object[0]);
        }

        return id;
    }

    /**
     * Returns up to ten messages, newest first. msgId 0 asks for the first page; otherwise pass
     * the smallest id already shown. With ids 1 to 30, msgId 0 gives 30 down to 21, and msgId 21
     * gives 20 down to 11. A failed query returns the list built so far.
     */
    public final List getMessageList(String uid, int msgId) {
        ArrayList messagelist = new ArrayList();
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();

        try {
            Cursor cursor;
            if(msgId == 0) {
                cursor = db.rawQuery("SELECT id,message_type, uid, message,status,add_time FROM tb_app_chat_kfmessage WHERE uid=? ORDER BY id DESC LIMIT ?", new String[]{uid, "10"});
            } else {
                cursor = db.rawQuery("SELECT id,message_type, uid, message,status,add_time FROM tb_app_chat_kfmessage WHERE uid=? AND id<? ORDER BY id DESC limit ?", new String[]{uid, String.valueOf(msgId), "10"});
            }

            while(cursor.moveToNext()) {
                messagelist.add((new ChatMessageBuilder(cursor.getInt(1)))
                                .setId(cursor.getInt(0))
                                .setUid(cursor.getString(2))
                                .setMessage(cursor.getString(3))
                                .setStatus(cursor.getInt(4))
                                .setTime(cursor.getString(5))
                                .build());
            }

            cursor.close();
        } catch (Exception e) {
            Logger.debug("getMessageListByUid failed," + e.toString(), new Object[0]);
        }

        return messagelist;
    }

    /**
     * Sets status to 1 for the given id; an id with no row updates nothing and reports nothing.
     */
    public final void markAsRead(int id) {
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put("status", "1");
            db.update("tb_app_chat_kfmessage", values, "id=?", new String[]{String.valueOf(id)});
        } catch (Exception e) {
            Logger.debug("getLastMessage failed," + e.toString(), new Object[0]);
        }

    }

    /**
     * Removes every stored message for uid; a database error here is not caught.
     */
    public final void deleteMessagesByUid(String uid) {
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        db.delete("tb_app_chat_kfmessage", "uid=?", new String[]{uid});
    }

    /**
     * Removes one row by id; ChatSocket.removeMessage calls it only for positive ids.
     */
    public final void deleteMessage(int id) {
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        db.delete("tb_app_chat_kfmessage", "id=?", new String[]{String.valueOf(id)});
    }
}
