/*
 * Handles connect events: when ChatSocket is not yet marked connected it sets the flag and calls
 * login; connect events while already marked connected are ignored.
 */
package com.a51.fo.chat;

import io.socket.emitter.Emitter;
import com.logging.core.Logger;

final class ConnectListener implements Emitter.Listener {
    final ChatSocket chatSocket;

    ConnectListener(ChatSocket chatSocket) {
        this.chatSocket = chatSocket;
    }

    @Override
    public final void call(Object... args) {
        if(!this.chatSocket.connected) {
            Logger.debug("socket onConnect", new Object[0]);
            this.chatSocket.connected = true;
            this.chatSocket.login();
        }

    }
}
