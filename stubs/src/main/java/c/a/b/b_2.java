// Stands in for socket.io-client's IO (obfuscated c.a.b.b_2); hands on to io.socket.client.IO 0.8.3.
package c.a.b;

import io.socket.client.IO;
import java.net.URISyntaxException;

public class b_2 {
    public static af a(String uri) throws URISyntaxException { return new af(IO.socket(uri)); }
}
