/*
 * Handles the socket's built-in connect event; the body tests the connected flag but does nothing
 * in either case.
 */
package com.a51.fo.f.chat;

import io.socket.emitter.Emitter;

final class ConnectListener implements Emitter.Listener
{
	final ChatClient client;
	
	ConnectListener(ChatClient client)
	{
		this.client = client;
	}

	@Override
	public final void call(Object... args)
	{
		if (this.client.connected.booleanValue())
		{
			;
		}
	}
}
