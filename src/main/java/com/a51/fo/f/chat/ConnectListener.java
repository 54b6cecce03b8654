package com.a51.fo.f.chat;

import c.a.c.b_2;

final class ConnectListener implements b_2
{
	final ChatClient client;
	
	ConnectListener(ChatClient client)
	{
		this.client = client;
	}

	@Override
	public final void a(Object... args)
	{
		if (this.client.connected.booleanValue())
		{
			;
		}
	}
}
