/*
 * Acknowledgement for the login emit: marks the ChatSocket as logged in, then calls its login
 * callback if one is set, whatever the acknowledgement's arguments.
 */
package com.a51.fo.chat;

import io.socket.client.Ack;
import com.logging.core.Logger;

final class LoginListener implements Ack {
    final ChatSocket chatSocket;

    LoginListener(ChatSocket chatSocket) {
        this.chatSocket = chatSocket;
    }

    @Override
    public final void call(Object... args) {
        Logger.debug("socket onlogin", new Object[0]);
        this.chatSocket.loggedIn = true;
        if(this.chatSocket.loginListener != null) {
            this.chatSocket.loginListener.onDone();
        }

    }
}
