package com.a51.fo.chat;

final class OfflineMessageListener implements c.a.c.b_2 {
    final ChatSocket chatSocket;

    OfflineMessageListener(ChatSocket chatSocket) {
        this.chatSocket = chatSocket;
    }

    @Override
    public final void a(Object... args) {
        com.b.a.e_2.b("socket onOffLineMessage", new Object[0]);
        if(this.chatSocket.offlineCallback != null) {
            this.chatSocket.offlineCallback.onNotify(args);
        }

    }
}
