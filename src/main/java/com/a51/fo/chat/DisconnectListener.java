/*
 * Handles the socket's disconnect event by clearing both connected and loggedIn, so the next
 * connect event sets connected again and calls login.
 */
package com.a51.fo.chat;

import io.socket.emitter.Emitter;
import com.logging.core.Logger;

final class DisconnectListener implements Emitter.Listener {
    final ChatSocket chatSocket;

    DisconnectListener(ChatSocket chatSocket) {
        this.chatSocket = chatSocket;
    }

    @Override
    public final void call(Object... args) {
        Logger.debug("socket onConnect false", new Object[0]);
        this.chatSocket.connected = false;
        this.chatSocket.loggedIn = false;
    }
}
