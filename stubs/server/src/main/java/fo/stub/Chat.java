// Stand-in for FO's *.example chat backend: the IM presence socket (ChatClient) and the customer-service socket (ChatSocket).
package fo.stub;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Chat {
    static final Map<String, SocketIOClient> kfClients = new ConcurrentHashMap<>();
    static final Map<String, String> online = new ConcurrentHashMap<>();

    static SocketIOServer server(String host, int port) {
        Configuration c = new Configuration();
        c.setHostname(host);
        c.setPort(port);
        c.getSocketConfig().setReuseAddress(true);
        c.setTransports(com.corundumstudio.socketio.Transport.POLLING); // no upgrade: packets sent while it upgrades got lost
        return new SocketIOServer(c);
    }

    static void start(Api api, String host, int imPort, int kfPort) {
        SocketIOServer im = server(host, imPort);
        im.addConnectListener(client -> client.sendEvent("connected"));
        im.addEventListener("login", Map.class, (client, data, ack) -> {
            String uid = String.valueOf(data.get("uid")), token = String.valueOf(data.get("token"));
            boolean ok;
            synchronized (api) {
                ok = api.sessions.values().stream().anyMatch(s -> s.uid().equals(uid) && s.token().equals(token));
            }
            if (ok) online.put(client.getSessionId().toString(), uid);
            ack.sendAckData(Map.of("errno", ok ? 0 : 1, "message", ok ? "ok" : "token error"));
        });
        im.addEventListener("logout", Map.class, (client, data, ack) -> {
            online.remove(client.getSessionId().toString());
            ack.sendAckData(Map.of("errno", 0));
        });
        im.addDisconnectListener(client -> online.remove(client.getSessionId().toString()));
        im.start();

        SocketIOServer kf = server(host, kfPort);
        kf.addEventListener("login", Map.class, (client, data, ack) -> {
            String uid = String.valueOf(data.get("uid")), name = String.valueOf(data.get("name"));
            Object last = data.get("lastMessageTime");
            List<ObjectNode> pending;
            synchronized (api) {
                String t = String.valueOf(data.get("token")), plain = uid + "YOUR_TOKEN_SALT" + name;
                ObjectNode u = api.byUid(uid);
                if (u == null || !(t.equalsIgnoreCase(Api.hash("MD5", plain)) || t.equalsIgnoreCase(Api.hash("SHA-1", plain))
                        || t.equalsIgnoreCase(Api.hash("SHA-256", plain)))) {
                    ack.sendAckData(Map.of("errno", 1, "message", "token error"));
                    return;
                }
                client.set("uid", uid);
                kfClients.put(uid, client);
                pending = api.chatSince(uid, last == null ? "" : last.toString());
            }
            ack.sendAckData(Map.of("errno", 0, "message", "ok"));
            if (!pending.isEmpty()) client.sendEvent("messages", pending);
        });
        kf.addEventListener("message", Map.class, (client, data, ack) -> {
            String uid = client.get("uid");
            if (uid == null) {
                ack.sendAckData(Map.of("errno", 20001, "message", "请先登录"));
                return;
            }
            ObjectNode mine, reply;
            synchronized (api) {
                String text = String.valueOf(data.get("message"));
                mine = api.chatAdd(uid, text, 0);
                reply = api.chatAdd(uid, api.chatReply(text), 1);
            }
            ack.sendAckData(Map.of("errno", 0, "time", mine.get("time").asText()));
            client.sendEvent("message", reply);
        });
        kf.addDisconnectListener(client -> {
            String uid = client.get("uid");
            if (uid != null) kfClients.remove(uid, client);
        });
        kf.start();
    }

    // Test hook: customer service writes to a user (stored, and pushed when the user is connected).
    static ObjectNode push(Api api, String uid, String text, int type) {
        ObjectNode m = type == 2 ? api.chatNote(text) : api.chatAdd(uid, text, 1);
        SocketIOClient c = kfClients.get(uid);
        if (c != null) c.sendEvent("message", m);
        return m;
    }

    static List<String> onlineUids() {
        return new ArrayList<>(online.values());
    }
}
