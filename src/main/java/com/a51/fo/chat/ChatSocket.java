/*
 * Keeps one process-wide socket.io connection to ChatConfig.serviceUrl, together with an in-memory
 * list of chat messages backed by ChatDao. connect registers the listener objects and opens the
 * socket. On the first connect event ConnectListener sets connected and calls login, and the login
 * acknowledgement sets loggedIn and fires the login callback. Incoming "message" and "messages"
 * events go unchanged to the new-message and offline callbacks, and the listener classes write the
 * shared connected and loggedIn flags that login checks.
 */
package com.a51.fo.chat;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import com.a51.fo.FOApplication;
import com.a51.fo.helper.PhotoCacheUtil;
import com.a51.fo.helper.StringUtil;
import com.a51.fo.helper.JsonHelper;
import com.a51.fo.account.UserManager;
import com.a51.fo.f.chat.ChatConfig;
import com.logging.core.Logger;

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
    /**
     * Written by the listener classes and by disconnect; login reads both so that it emits at most
     * once per connection.
     */
    Boolean connected = false;
    Boolean loggedIn = false;
    /**
     * Live list handed out by getMessages and initMessages; clearChat and initMessages replace it
     * with a new object, so older references keep the old contents.
     */
    private List messages = new ArrayList();
    /**
     * Each listener is created once so that disconnect can pass to off the same instances that
     * connect passed to on.
     */
    private Emitter.Listener connectListener = new ConnectListener(this);
    private Emitter.Listener disconnectListener = new DisconnectListener(this);
    private Emitter.Listener connectErrorListener = new ConnectErrorListener(this);
    private Emitter.Listener offlineListener = new OfflineMessageListener(this);
    private Emitter.Listener messageListener = new NewMessageListener(this);
    private Socket socket;
    private static ChatSocket instance = null;

    public ChatSocket() {
        try {
            // If either step throws, the exception is dropped and any field not yet assigned stays
            // null.
            this.socket = IO.socket(ChatConfig.serviceUrl);
            this.chatDao = new ChatDao();
        } catch (URISyntaxException e) {
            ;
        } catch (Exception e) {
            ;
        }

        Logger.debug("new WMSocket", new Object[0]);
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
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
        Logger.debug("init:" + this.messages.toString(), new Object[0]);
        return this.messages;
    }

    /**
     * The id is read before removal; entries with an id of zero or less are removed only from the
     * list, not from the database.
     */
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
        Logger.debug("删除聊天list", new Object[0]);
        this.messages = null;
        this.messages = new ArrayList();
        this.chatDao.deleteMessagesByUid(uid);
    }

    public final Socket getSocket() {
        return this.socket;
    }

    /**
     * Listeners are attached before connect so the first connect event is not missed;
     * connect_timeout shares the error listener.
     */
    public final void connect() {
        this.socket.on("connect", this.connectListener);
        this.socket.on("disconnect", this.disconnectListener);
        this.socket.on("connect_error", this.connectErrorListener);
        this.socket.on("connect_timeout", this.connectErrorListener);
        this.socket.on("message", this.messageListener);
        this.socket.on("messages", this.offlineListener);
        this.socket.connect();
    }

    /**
     * The flags are reset here because, once DisconnectListener is removed, later disconnect
     * events no longer clear them.
     */
    public final void disconnect() {
        this.socket.disconnect();
        this.socket.off("connect", this.connectListener);
        this.socket.off("disconnect", this.disconnectListener);
        this.socket.off("connect_error", this.connectErrorListener);
        this.socket.off("connect_timeout", this.connectErrorListener);
        this.socket.off("message", this.messageListener);
        this.socket.off("messages", this.offlineListener);
        this.connected = false;
        this.loggedIn = false;
    }

    /**
     * Emits one login request only when connected, not yet logged in, and the stored uid is
     * non-empty; otherwise it does nothing.
     */
    public final void login() {
        if(this.connected && !this.loggedIn &&
           !"".equals(UserManager.getUserField("uid"))) {
            String uid = UserManager.getUserField("uid");
            String name = JsonHelper.getString(UserManager
                                               .getUserInfo(), "display_account", "");
            // The token is StringUtil.digest of the uid, a fixed string and the display name,
            // concatenated in that order.
            String token = StringUtil.digest(uid + "YOUR_TOKEN_SALT" + name);
            JSONObject loginData = new JSONObject();

            try {
                loginData.put("uid", UserManager.getUserField("uid"));
                loginData.put("name", name);
                loginData.put("token", token);
                String lastTime = PhotoCacheUtil.getString(FOApplication.context, "FOKefuInfo", "FOKefuInfo_lasttime_" + uid, "");
                Logger.debug("lastTime:" + lastTime, new Object[0]);
                // Sent only when saveLastTime has stored a non-empty value for this uid.
                if(!"".equals(lastTime)) {
                    loginData.put("lastMessageTime", lastTime);
                }
            } catch (JSONException e) {
                // A JSON error is printed, and the login is still emitted with whatever fields
                // were already added.
                e.printStackTrace();
            }

            this.socket.emit("login", new Object[]{loginData}, new LoginListener(this));
        }

    }
}
