/*
 * Handles the connect_error and connect_timeout events by logging only, so the client's flags stay
 * unchanged and connect can be called again.
 */
package com.a51.fo.f.chat;

import io.socket.emitter.Emitter;

import com.logging.core.Logger;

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
		Logger.debug("socket onConnect failed", new Object[0]);
	}
}
