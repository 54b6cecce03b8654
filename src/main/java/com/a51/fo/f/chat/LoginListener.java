/*
 * Acknowledgement of the login emit: any server reply, whatever its arguments, marks the client
 * logged in.
 */
package com.a51.fo.f.chat;

import io.socket.client.Ack;

import com.logging.core.Logger;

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
		Logger.debug("socket onlogin", new Object[0]);
		this.client.loggedIn = Boolean.valueOf(true);
	}
}
