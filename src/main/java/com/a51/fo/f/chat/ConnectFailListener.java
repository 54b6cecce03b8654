package com.a51.fo.f.chat;

import io.socket.emitter.Emitter;

import com.b.a.e_2;

final class ConnectFailListener implements Emitter.Listener
{
	final ChatClient client;

	ConnectFailListener(ChatClient client)
	{
		this.client = client;
	}

	@Override
	public final void call(Object... args)
	{
		e_2.b("socket onConnect failed", new Object[0]);
	}
}
