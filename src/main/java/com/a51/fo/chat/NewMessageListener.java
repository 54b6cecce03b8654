/*
 * Forwards the arguments of every "message" event unchanged to ChatSocket's new-message callback,
 * and drops the event when no callback is set.
 */
package com.a51.fo.chat;

import io.socket.emitter.Emitter;
import com.logging.core.Logger;

final class NewMessageListener implements Emitter.Listener {
    final ChatSocket chatSocket;

    NewMessageListener(ChatSocket chatSocket) {
        this.chatSocket = chatSocket;
    }

    @Override
    public final void call(Object... args) {
        Logger.debug("socket onNewMessage", new Object[0]);
        if(this.chatSocket.newMessageCallback != null) {
            this.chatSocket.newMessageCallback.onEvent(args);
        }

    }
}
