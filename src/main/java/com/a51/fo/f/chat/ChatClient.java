/*
 * Holds one socket.io connection to the chat server, built from ChatConfig.configUrl. Two flags,
 * connected and loggedIn, are updated by the listener classes. connect registers the listeners and
 * opens the socket. The server's "connected" event sets connected and then sends login or logout,
 * and the acknowledgements of those emits set loggedIn. login and logout do nothing until
 * connected is true, so connect must run first.
 */
package com.a51.fo.f.chat;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import com.a51.fo.helper.StringUtil;
import com.logging.core.Logger;

import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatClient
{
	private static ChatClient instance = null;

	private Socket socket;

	/**
	 * Set true only by ConnectedListener and cleared, with loggedIn, by DisconnectListener; login,
	 * logout and connect read both flags before acting.
	 */
	Boolean connected = false;
	Boolean loggedIn = false;

	private Emitter.Listener connectListener = new ConnectListener(this);
	private Emitter.Listener disconnectListener = new DisconnectListener(this);
	private Emitter.Listener connectErrorListener = new ConnectFailListener(this);
	private Emitter.Listener connectedListener = new ConnectedListener(this);

	public static ChatClient getInstance()
	{
		if (instance == null)
		{
			synchronized (ChatClient.class)
			{
				if (instance == null)
				{
					instance = new ChatClient();
				}
			}
		}
		return instance;
	}

	public ChatClient()
	{
		try
		{
			socket = IO.socket(ChatConfig.configUrl);
		}
		catch (URISyntaxException e){}
		catch (Exception e){}

		Logger.debug("new WMSocket", new Object[0]);
	}

	public final void connect()
	{

		// Once the server's connected event has arrived, further calls neither register listeners
		// nor connect again.
		if (!connected)
		{
			if (socket == null) // made before /chat/IMConfig/ answered: make it now that the url is known
			{
				try { socket = IO.socket(ChatConfig.configUrl); } catch (Exception e) {}
			}
			socket.on("connect", connectListener);
			socket.on("disconnect", disconnectListener);
			socket.on("connect_error", connectErrorListener);
			socket.on("connect_timeout", connectErrorListener);
			socket.on("connected", connectedListener);

			socket.connect();
		}
	}

	public final void login(String uid, String token)
	{
		// A login goes out only when connected, not yet acknowledged as logged in, and uid is
		// non-empty; the token is sent as given.
		if (connected && !loggedIn && !StringUtil.isEmpty(uid))
		{
			JSONObject obj = new JSONObject();
			try
			{
				obj.put("uid", uid);
				obj.put("client", "Android");
				obj.put("token", token);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			socket.emit("login", new Object[]{obj}, new LoginListener(this));
		}
	}

	public final void logoutIfLoggedIn()
	{
		if (connected && loggedIn)
		{
			logout();
		}
	}

	public final void logout()
	{
		if (connected)
		{
			JSONObject obj = new JSONObject();

			try
			{
				obj.put("client", "Android");
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}

			socket.emit("logout", new Object[]{obj}, new LogoutListener(this));
		}
	}

}
