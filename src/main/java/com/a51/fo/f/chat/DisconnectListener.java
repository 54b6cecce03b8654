package com.a51.fo.f.chat;

import c.a.c.b_2;

import com.b.a.e_2;

final class DisconnectListener implements b_2
{
	final ChatClient client;

	DisconnectListener(ChatClient client)
	{
		this.client = client;
	}

	@Override
	public final void a(Object... args)
	{
		e_2.b("socket onConnect false", new Object[0]);
		this.client.connected = Boolean.valueOf(false);
		this.client.loggedIn = Boolean.valueOf(false);
	}
}
