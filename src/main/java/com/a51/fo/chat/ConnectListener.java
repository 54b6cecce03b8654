package com.a51.fo.chat;

import io.socket.emitter.Emitter;

final class ConnectListener implements Emitter.Listener {
    final ChatSocket chatSocket;

    ConnectListener(ChatSocket chatSocket) {
        this.chatSocket = chatSocket;
    }

    @Override
    public final void call(Object... args) {
        if(!this.chatSocket.connected) {
            com.b.a.e_2.b("socket onConnect", new Object[0]);
            this.chatSocket.connected = true;
            this.chatSocket.login();
        }

    }
}
