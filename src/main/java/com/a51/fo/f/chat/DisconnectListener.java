/*
 * On disconnect, clears both connected and loggedIn, so the next connected event starts a fresh
 * login and logoutIfLoggedIn sends nothing meanwhile.
 */
package com.a51.fo.f.chat;

import io.socket.emitter.Emitter;

import com.logging.core.Logger;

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
		Logger.debug("socket onConnect false", new Object[0]);
		this.client.connected = Boolean.valueOf(false);
		this.client.loggedIn = Boolean.valueOf(false);
	}
}
