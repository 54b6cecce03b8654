package com.a51.fo.f.chat;

import c.a.b.a_2;

import com.b.a.e_2;

final class LogoutListener implements a_2
{
	final ChatClient client;

	LogoutListener(ChatClient client)
	{
		this.client = client;
	}

	@Override
	public final void a(Object... args)
	{
		e_2.b("socket logout", new Object[0]);
		this.client.loggedIn = Boolean.valueOf(false);
	}
}
