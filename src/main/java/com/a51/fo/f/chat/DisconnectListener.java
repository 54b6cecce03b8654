package com.a51.fo.f.chat;

import io.socket.emitter.Emitter;

import com.b.a.e_2;

final class DisconnectListener implements Emitter.Listener
{
	final ChatClient client;

	DisconnectListener(ChatClient client)
	{
		this.client = client;
	}

	@Override
	public final void call(Object... args)
	{
		e_2.b("socket onConnect false", new Object[0]);
		this.client.connected = Boolean.valueOf(false);
		this.client.loggedIn = Boolean.valueOf(false);
	}
}
