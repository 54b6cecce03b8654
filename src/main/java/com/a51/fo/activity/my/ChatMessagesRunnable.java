/*
 * Runs on the UI thread with a batch of chat messages and passes each entry, in array order, to
 * FOKFChatActivity.receiveMessage.
 */
package com.a51.fo.activity.my;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.logging.core.Logger;

final class ChatMessagesRunnable implements Runnable {
    final LoadListener listener;
    final Object[] args;

    ChatMessagesRunnable(LoadListener listener, Object[] args) {
        this.listener = listener;
        this.args = args;
    }

    @Override
    public final void run() {
        // args[0] must be a JSONArray, or the cast throws.
        JSONArray data = (JSONArray) args[0];
        Logger.debug(data.toString(), new Object[0]);
        for (int x = 0; x < data.length(); x++) {
            try {
                JSONObject jsonObject = (JSONObject) data.get(x);
                FOKFChatActivity.receiveMessage(listener.activity, jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
