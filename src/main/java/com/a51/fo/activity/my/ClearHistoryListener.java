/*
 * After a LoginCallback completes, clears the chat history for the activity's userId on the shared
 * ChatSocket, then sends empty message 0 to handler10.
 */
package com.a51.fo.activity.my;

import java.util.Map;

import com.a51.fo.chat.ChatSocket;
import com.a51.fo.callback.LoginCallback;

final class ClearHistoryListener extends LoginCallback {
    final FOKFChatActivity activity;

    ClearHistoryListener(FOKFChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Map request) {
        ChatSocket.getInstance().clearChat(activity.userId);
        activity.handler10.sendEmptyMessage(0);
    }
}
