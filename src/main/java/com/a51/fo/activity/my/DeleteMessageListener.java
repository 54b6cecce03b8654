/*
 * Runs when a login-guarded request finishes. It drops the message with the stored id from
 * ChatSocket's shared message list, then tells the chat activity's adapter to refresh its rows.
 */
package com.a51.fo.activity.my;

import java.util.Map;

import com.a51.fo.chat.ChatSocket;
import com.a51.fo.callback.LoginCallback;
import com.logging.core.Logger;

final class DeleteMessageListener extends LoginCallback {
    final FOKFChatActivity activity;
    final int messageId;

    DeleteMessageListener(FOKFChatActivity activity, int messageId) {
        this.activity = activity;
        this.messageId = messageId;
    }

    @Override
    public final void onComplete(Map request) {
        Logger.debug("\u5220\u9664"+messageId+"\u804a\u5929\u8bb0\u5f55",new Object[0]);
        // The removal comes before the adapter calls, so the adapter reads the shortened list.
        ChatSocket.getInstance().removeMessage(messageId);
        activity.chatAdapter.notifyItemRemoved(messageId);
        activity.chatAdapter.notifyItemRangeChanged(0, ChatSocket.getInstance().getMessages().size() - 2);
    }
}
