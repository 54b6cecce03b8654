package com.a51.fo.chat;

final class LoginListener implements c.a.b.a_2 {
    final ChatSocket chatSocket;

    LoginListener(ChatSocket chatSocket) {
        this.chatSocket = chatSocket;
    }

    @Override
    public final void a(Object... args) {
        com.b.a.e_2.b("socket onlogin", new Object[0]);
        this.chatSocket.loggedIn = true;
        if(this.chatSocket.loginListener != null) {
            this.chatSocket.loginListener.onDone();
        }

    }
}
