/*
 * Dispatches messages posted to the chat activity's handler by their what code. Code 0 builds a
 * TimelineAdapter over ChatSocket's shared message list, attaches it to the message list and
 * scrolls. Code 1 refreshes the row whose message id is in arg1; SendCallback sends this after an
 * acknowledged send. Code 2 schedules a ChatPollRunnable one second later.
 */
package com.a51.fo.activity.my;

import android.os.Handler;
import android.os.Message;

import com.a51.fo.chat.ChatMessage;
import com.a51.fo.chat.ChatSocket;
import com.a51.fo.b.recycler.TimelineAdapter;
import com.logging.core.Logger;

final class HandlerCallback implements Handler.Callback {
    final FOKFChatActivity activity;

    HandlerCallback(FOKFChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Logger.debug("fucking:" + msg.arg1, new Object[0]);
                // Ids of zero or less are ignored. The loop stops at the first message with a
                // matching id, and a row is only notified once an adapter exists, so a code 1 that
                // arrives before code 0 changes nothing.
                if (msg.arg1 > 0) {
                    for (int x = 0; x < ChatSocket.getInstance().getMessages().size(); x++) {
                        ChatMessage chatMessage= (ChatMessage) ChatSocket.getInstance().getMessages().get(x);
                        if (activity.chatAdapter != null && msg.arg1 == chatMessage.getId()){
                            Logger.debug(ChatSocket.getInstance().getMessages().toString(),new Object[0]);
                            Logger.debug("fucking in:" + x, new Object[0]);
                            activity.chatAdapter.notifyItemChanged(x);
                            break;
                        }
                    }
                }
                break;
            case 2:
                activity.handler10.postDelayed(new ChatPollRunnable(this), 1000);
                break;
            case 0:
                activity.chatAdapter = new TimelineAdapter(activity, ChatSocket.getInstance().getMessages(),new ChatCodeCallback(this));
                activity.messageList.setAdapter(activity.chatAdapter);
                FOKFChatActivity.scrollMessageList(activity);
                break;
        }

        return false;
    }
}
