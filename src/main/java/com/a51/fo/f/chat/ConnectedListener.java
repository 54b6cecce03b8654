/*
 * On the server's connected event, marks the client connected, then logs in with the stored chat
 * credentials if the app user has a uid, otherwise sends logout.
 */
package com.a51.fo.f.chat;

import io.socket.emitter.Emitter;

import com.a51.fo.account.UserManager;
import com.a51.fo.helper.StringUtil;
import com.logging.core.Logger;

final class ConnectedListener implements Emitter.Listener
{
	final ChatClient client;

	ConnectedListener(ChatClient client)
	{
		this.client = client;
	}

	@Override
	public final void call(Object... args){
		
		// Only the first event per connection acts; DisconnectListener clears the flag so a
		// reconnect runs this again.
		if(!this.client.connected.booleanValue())
		{
			this.client.connected = Boolean.valueOf(true);
			Logger.debug("socket onConnected", new Object[0]);
			// Checks the app user's uid, while login checks ChatConfig.chatUid, so both must be
			// non-empty for a login to be sent.
			if (!StringUtil.isEmpty(UserManager.getUserField("uid")))
			{
				client.login(ChatConfig.chatUid, ChatConfig.chatToken);
			}
			else
			{
				client.logout();
			}
		}
	}
}
