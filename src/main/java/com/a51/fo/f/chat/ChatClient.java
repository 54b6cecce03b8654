package com.a51.fo.f.chat;

import c.a.b.af;

import com.a51.fo.helper.StringUtil;
import com.b.a.e_2;

import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatClient
{
	private static ChatClient instance = null;

	private af socket;

	Boolean connected = false;
	Boolean loggedIn = false;

	private c.a.c.b_2 connectListener = new ConnectListener(this);
	private c.a.c.b_2 disconnectListener = new DisconnectListener(this);
	private c.a.c.b_2 connectErrorListener = new ConnectFailListener(this);
	private c.a.c.b_2 connectedListener = new ConnectedListener(this);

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
			socket = c.a.b.b_2.a(ChatConfig.configUrl);
		}
		catch (URISyntaxException e){}
		catch (Exception e){}

		e_2.b("new WMSocket", new Object[0]);
	}

	public final void connect()
	{

		if (!connected)
		{
			if (socket == null) // made before /chat/IMConfig/ answered: make it now that the url is known
			{
				try { socket = c.a.b.b_2.a(ChatConfig.configUrl); } catch (Exception e) {}
			}
			socket.a("connect", connectListener);
			socket.a("disconnect", disconnectListener);
			socket.a("connect_error", connectErrorListener);
			socket.a("connect_timeout", connectErrorListener);
			socket.a("connected", connectedListener);

			socket.a();
		}
	}

	public final void login(String uid, String token)
	{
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
			socket.a("login", obj, new LoginListener(this));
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

			socket.a("logout", obj, new LogoutListener(this));
		}
	}

}
