/*
 * Receives chat events on whatever thread raises them and reposts each one, with its arguments, to
 * the activity's UI thread through ChatEventRunnable.
 */
package com.a51.fo.activity.my;

import com.a51.fo.callback.EventCallback;

final class ChatListener implements EventCallback {
    final FOKFChatActivity activity;

    ChatListener(FOKFChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(Object... args) {
        activity.runOnUiThread(new ChatEventRunnable(this,args));
    }
}
