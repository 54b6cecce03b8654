package com.a51.fo.chat;

final class ConnectErrorListener implements c.a.c.b_2 {
    final ChatSocket chatSocket;

    ConnectErrorListener(ChatSocket chatSocket) {
        this.chatSocket = chatSocket;
    }

    @Override
    public final void a(Object... args) {
        com.b.a.e_2.b("socket onConnect failed", new Object[0]);
    }
}
