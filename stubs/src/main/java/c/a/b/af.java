// Stands in for socket.io-client's Socket (obfuscated c.a.b.af); hands on to io.socket.client.Socket 0.8.3.
package c.a.b;

import io.socket.client.Ack;
import io.socket.client.Socket;
import org.json.JSONObject;

public class af {
    public final Socket socket;

    public af(Socket socket) { this.socket = socket; }
    public af a() { socket.connect(); return this; }
    public af b() { socket.disconnect(); return this; }
    public af a(String event, c.a.c.b_2 listener) { socket.on(event, listener); return this; }
    public af c(String event, c.a.c.b_2 listener) { socket.off(event, listener); return this; }
    public af a(String event, JSONObject data, Ack ack) { socket.emit(event, new Object[]{data}, ack); return this; }
}
