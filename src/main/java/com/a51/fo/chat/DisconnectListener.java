package com.a51.fo.chat;

final class DisconnectListener implements c.a.c.b_2 {
    final ChatSocket chatSocket;

    DisconnectListener(ChatSocket chatSocket) {
        this.chatSocket = chatSocket;
    }

    @Override
    public final void a(Object... args) {
        com.b.a.e_2.b("socket onConnect false", new Object[0]);
        this.chatSocket.connected = false;
        this.chatSocket.loggedIn = false;
    }
}
