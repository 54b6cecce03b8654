package com.a51.fo.chat;

final class ConnectListener implements c.a.c.b_2 {
    final ChatSocket chatSocket;

    ConnectListener(ChatSocket chatSocket) {
        this.chatSocket = chatSocket;
    }

    @Override
    public final void a(Object... args) {
        if(!this.chatSocket.connected) {
            com.b.a.e_2.b("socket onConnect", new Object[0]);
            this.chatSocket.connected = true;
            this.chatSocket.login();
        }

    }
}
