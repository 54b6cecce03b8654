/*
 * Logs a message when the socket reports connect_error or connect_timeout, both of which
 * ChatSocket.connect routes here; it changes no state.
 */
package com.a51.fo.chat;

import io.socket.emitter.Emitter;
import com.logging.core.Logger;

final class ConnectErrorListener implements Emitter.Listener {
    final ChatSocket chatSocket;

    ConnectErrorListener(ChatSocket chatSocket) {
        this.chatSocket = chatSocket;
    }

    @Override
    public final void call(Object... args) {
        Logger.debug("socket onConnect failed", new Object[0]);
    }
}
