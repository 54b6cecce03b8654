/*
 * Acknowledgement of the logout emit: any server reply, whatever its arguments, clears loggedIn so
 * a later login can be sent.
 */
package com.a51.fo.f.chat;

import io.socket.client.Ack;

import com.logging.core.Logger;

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
		Logger.debug("socket logout", new Object[0]);
		this.client.loggedIn = Boolean.valueOf(false);
	}
}
