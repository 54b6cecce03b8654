package com.a51.fo.chat;

import io.socket.emitter.Emitter;

final class ConnectErrorListener implements Emitter.Listener {
    final ChatSocket chatSocket;

    ConnectErrorListener(ChatSocket chatSocket) {
        this.chatSocket = chatSocket;
    }

    @Override
    public final void call(Object... args) {
        com.b.a.e_2.b("socket onConnect failed", new Object[0]);
    }
}
