package com.a51.fo.f.chat;

import io.socket.client.Ack;

import com.b.a.e_2;

final class LoginListener implements Ack
{
	final ChatClient client;

	LoginListener(ChatClient client)
	{
		this.client = client;
	}

	@Override
	public final void call(Object... args)
	{
		e_2.b("socket onlogin", new Object[0]);
		this.client.loggedIn = Boolean.valueOf(true);
	}
}
