package com.a51.fo.chat;

final class NewMessageListener implements c.a.c.b_2 {
    final ChatSocket chatSocket;

    NewMessageListener(ChatSocket chatSocket) {
        this.chatSocket = chatSocket;
    }

    @Override
    public final void a(Object... args) {
        com.b.a.e_2.b("socket onNewMessage", new Object[0]);
        if(this.chatSocket.newMessageCallback != null) {
            this.chatSocket.newMessageCallback.onEvent(args);
        }

    }
}
