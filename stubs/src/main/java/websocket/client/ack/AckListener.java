// Stands in for socket.io-client's Ack under the name websocket.client.ack.AckListener: call() hands on to onAck().
package websocket.client.ack;

import io.socket.client.Ack;

public interface AckListener extends Ack {
    void onAck(Object... args);
    default void call(Object... args) { onAck(args); }
}
