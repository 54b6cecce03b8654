package com.a51.fo.chat;

import io.socket.emitter.Emitter;

final class DisconnectListener implements Emitter.Listener {
    final ChatSocket chatSocket;

    DisconnectListener(ChatSocket chatSocket) {
        this.chatSocket = chatSocket;
    }

    @Override
    public final void call(Object... args) {
        com.b.a.e_2.b("socket onConnect false", new Object[0]);
        this.chatSocket.connected = false;
        this.chatSocket.loggedIn = false;
    }
}
