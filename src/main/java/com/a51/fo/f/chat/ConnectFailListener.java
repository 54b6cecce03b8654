package com.a51.fo.f.chat;

import c.a.c.b_2;

import com.b.a.e_2;

final class ConnectFailListener implements b_2
{
	final ChatClient client;

	ConnectFailListener(ChatClient client)
	{
		this.client = client;
	}

	@Override
	public final void a(Object... args)
	{
		e_2.b("socket onConnect failed", new Object[0]);
	}
}
