/*
 * Logs a fixed debug line, then has FOKFChatActivity resend the unsent messages of the activity
 * held by the listener.
 */
package com.a51.fo.activity.my;

import com.logging.core.Logger;

final class ChatDoneRunnable implements Runnable {
    final MessageListener listener;

    ChatDoneRunnable(MessageListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        Logger.debug("handler.sendEmptyMessage(0)", new Object[0]);
        FOKFChatActivity.resendUnsentMessages(listener.activity);
    }
}
