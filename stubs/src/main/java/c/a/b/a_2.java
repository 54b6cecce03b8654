// Stands in for socket.io-client's Ack (obfuscated c.a.b.a_2): call() hands on to a().
package c.a.b;

import io.socket.client.Ack;

public interface a_2 extends Ack {
    void a(Object... args);
    default void call(Object... args) { a(args); }
}
