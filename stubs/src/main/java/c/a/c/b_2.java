// Stands in for socket.io-client's Emitter.Listener (obfuscated c.a.c.b_2): call() hands on to a().
package c.a.c;

import io.socket.emitter.Emitter;

public interface b_2 extends Emitter.Listener {
    void a(Object... args);
    default void call(Object... args) { a(args); }
}
