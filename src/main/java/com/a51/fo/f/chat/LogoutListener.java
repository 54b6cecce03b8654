package com.a51.fo.f.chat;

import io.socket.client.Ack;

import com.b.a.e_2;

final class LogoutListener implements Ack
{
	final ChatClient client;

	LogoutListener(ChatClient client)
	{
		this.client = client;
	}

	@Override
	public final void call(Object... args)
	{
		e_2.b("socket logout", new Object[0]);
		this.client.loggedIn = Boolean.valueOf(false);
	}
}
