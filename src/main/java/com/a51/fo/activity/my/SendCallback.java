/*
 * Handles the socket.io acknowledgement for a sent chat message. It logs the JSON response and
 * marks the message read both in the DAO and in memory. It stores the response's time as the
 * user's last time, then sends a what=1 message carrying the message id to the activity's handler,
 * so HandlerCallback redraws that row.
 */
package com.a51.fo.activity.my;

import android.os.Message;

import org.json.JSONObject;

import com.a51.fo.chat.ChatDao;
import com.a51.fo.chat.ChatMessage;
import com.a51.fo.chat.ChatSocket;
import com.a51.fo.helper.JsonHelper;
import com.logging.core.Logger;

import io.socket.client.Ack;

final class SendCallback implements Ack {
    final FOKFChatActivity activity;
    final ChatMessage chatMessage;

    SendCallback(FOKFChatActivity activity, ChatMessage chatMessage) {
        this.activity = activity;
        this.chatMessage = chatMessage;
    }

    @Override
    public final void call(Object... args) {
        // The first ack argument must be a JSONObject, or this cast throws.
        JSONObject response = (JSONObject) args[0];
        Logger.debug(response.toString(), new Object[0]);

        // 标记为已读
        ChatSocket.getInstance().chatDao.markAsRead(chatMessage.getId());
        // 更新时间戳
        String time = JsonHelper.getString(response, "time", null);
        ChatSocket.getInstance();
        ChatDao.saveLastTime(activity.userId, time);
        chatMessage.markRead();
        Message message = new Message();
        message.what = 1;
        message.arg1 = chatMessage.getId();
        activity.handler10.sendMessage(message);
    }
}
