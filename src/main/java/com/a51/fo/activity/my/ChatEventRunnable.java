/*
 * Runs on the UI thread for one chat event: it logs the event payload and hands it to
 * FOKFChatActivity.receiveMessage for the listener's activity.
 */
package com.a51.fo.activity.my;

import org.json.JSONObject;

import com.logging.core.Logger;

final class ChatEventRunnable implements Runnable {
    final ChatListener listener;
    final Object[] args;

    ChatEventRunnable(ChatListener listener, Object[] args) {
        this.listener = listener;
        this.args = args;
    }

    @Override
    public final void run() {
        // args[0] must be a JSONObject; an empty array or an element of another type throws here.
        JSONObject data = (JSONObject) args[0];
        Logger.debug(data.toString(), new Object[0]);
        FOKFChatActivity.receiveMessage(listener.activity, data);
    }
}
