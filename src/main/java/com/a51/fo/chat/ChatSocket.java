package com.a51.fo.chat;

import c.a.b.af;

import com.a51.fo.FOApplication;
import com.a51.fo.helper.PhotoCacheUtil;
import com.a51.fo.helper.StringUtil;
import com.a51.fo.helper.JsonHelper;
import com.a51.fo.account.UserManager;
import com.a51.fo.f.chat.ChatConfig;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChatSocket {
    public ChatDao chatDao;
    com.a51.fo.callback.EventCallback newMessageCallback;
    com.a51.fo.callback.NotifyCallback offlineCallback;
    com.a51.fo.callback.DoneCallback loginListener;
    Boolean connected = false;
    Boolean loggedIn = false;
    private List messages = new ArrayList();
    private c.a.c.b_2 connectListener = new ConnectListener(this);
    private c.a.c.b_2 disconnectListener = new DisconnectListener(this);
    private c.a.c.b_2 connectErrorListener = new ConnectErrorListener(this);
    private c.a.c.b_2 offlineListener = new OfflineMessageListener(this);
    private c.a.c.b_2 messageListener = new NewMessageListener(this);
    private af socket;
    private static ChatSocket instance = null;

    public ChatSocket() {
        try {
            this.socket = c.a.b.b_2.a(ChatConfig.serviceUrl);
            this.chatDao = new ChatDao();
        } catch (URISyntaxException e) {
            ;
        } catch (Exception e) {
            ;
        }

        com.b.a.e_2.b("new WMSocket", new Object[0]);
    }

    public static ChatSocket getInstance() {
        if(instance == null) {
            instance = new ChatSocket();
        }

        return instance;
    }

    public final List getMessages() {
        return this.messages;
    }

    public final List initMessages(String uid) {
        this.messages = this.chatDao.getMessageList(uid, 0);
        com.b.a.e_2.b("init:" + this.messages.toString(), new Object[0]);
        return this.messages;
    }

    public final void removeMessage(int index) {
        int id = ((ChatMessage)this.messages.get(index)).getId();
        this.messages.remove(index);
        if(id > 0) {
            this.chatDao.deleteMessage(id);
        }

    }

    public final void setNewMessageCallback(com.a51.fo.callback.EventCallback listener) {
        this.newMessageCallback = listener;
    }

    public final void setOfflineCallback(com.a51.fo.callback.NotifyCallback listener) {
        this.offlineCallback = listener;
    }

    public final void setLoginListener(com.a51.fo.callback.DoneCallback listener) {
        this.loginListener = listener;
    }

    public final void clearChat(String uid) {
        com.b.a.e_2.b("删除聊天list", new Object[0]);
        this.messages = null;
        this.messages = new ArrayList();
        this.chatDao.deleteMessagesByUid(uid);
    }

    public final af getSocket() {
        return this.socket;
    }

    public final void connect() {
        this.socket.a("connect", this.connectListener);
        this.socket.a("disconnect", this.disconnectListener);
        this.socket.a("connect_error", this.connectErrorListener);
        this.socket.a("connect_timeout", this.connectErrorListener);
        this.socket.a("message", this.messageListener);
        this.socket.a("messages", this.offlineListener);
        this.socket.a();
    }

    public final void disconnect() {
        this.socket.b();
        this.socket.c("connect", this.connectListener);
        this.socket.c("disconnect", this.disconnectListener);
        this.socket.c("connect_error", this.connectErrorListener);
        this.socket.c("connect_timeout", this.connectErrorListener);
        this.socket.c("message", this.messageListener);
        this.socket.c("messages", this.offlineListener);
        this.connected = false;
        this.loggedIn = false;
    }

    public final void login() {
        if(this.connected && !this.loggedIn &&
           !"".equals(UserManager.getUserField("uid"))) {
            String uid = UserManager.getUserField("uid");
            String name = JsonHelper.getString(UserManager
                                               .getUserInfo(), "display_account", "");
            String token = StringUtil.digest(uid + "YOUR_TOKEN_SALT" + name);
            JSONObject loginData = new JSONObject();

            try {
                loginData.put("uid", UserManager.getUserField("uid"));
                loginData.put("name", name);
                loginData.put("token", token);
                String lastTime = PhotoCacheUtil.getString(FOApplication.context, "FOKefuInfo", "FOKefuInfo_lasttime_" + uid, "");
                com.b.a.e_2.b("lastTime:" + lastTime, new Object[0]);
                if(!"".equals(lastTime)) {
                    loginData.put("lastMessageTime", lastTime);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            this.socket.a("login", loginData, new LoginListener(this));
        }

    }
}
