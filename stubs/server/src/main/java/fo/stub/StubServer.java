// Stand-in for FO's *.example backend: TLS certificate, hosts file, HTTP(S) listeners and the two socket.io servers.
package fo.stub;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    static final String[] HOSTS = {"accounts.example", "api.example", "download.example", "friend.social.example",
            "game.example", "game.portal.example", "home.appsite.example", "m.portal.example", "mm.appsite.example",
            "my.appsite.example", "my.portal.example", "my.social.example", "passport.acme.example",
            "passport.appsite.example", "passport.example", "passport.portal.example", "passport.service.example",
            "passport.social.example", "play.example", "safe.acme.example", "service.example",
            "setface.portal.example", "shop.example", "www.games.example"};
    static final char[] PASS = "changeit".toCharArray();

    public static void main(String[] args) throws Exception {
        Path root = (args.length > 0 ? Path.of(args[0]) : Path.of("../..")).toAbsolutePath().normalize();
        String bind = System.getProperty("fo.bind", "127.0.0.1");
        int http = Integer.getInteger("fo.http", 80), https = Integer.getInteger("fo.https", 443);
        int im = Integer.getInteger("fo.im", 9091), kf = Integer.getInteger("fo.kf", 9092);
        Path target = root.resolve("target");
        Files.createDirectories(target);
        File keyFile = root.resolve("stubs/server/target/stub-key.p12").toFile();
        KeyStore ks = keyStore(keyFile);
        System.setProperty("keystore.pkcs12.certProtectionAlgorithm", "NONE");
        System.setProperty("keystore.pkcs12.macAlgorithm", "NONE");
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("fo-stub", ks.getCertificate("fo"));
        java.io.ByteArrayOutputStream trustBytes = new java.io.ByteArrayOutputStream();
        trust.store(trustBytes, PASS);
        Files.write(target.resolve("stub-trust.p12"), trustBytes.toByteArray());
        StringBuilder hosts = new StringBuilder("127.0.0.1 localhost\n");
        for (String h : HOSTS) hosts.append("127.0.0.1 ").append(h).append('\n');
        Files.writeString(target.resolve("stub-hosts"), hosts);

        Api api = new Api("http://127.0.0.1:" + im, "http://127.0.0.1:" + kf);
        api.on(r -> new Api.Out(200, "application/x-pkcs12", trustBytes.toByteArray(), java.util.Map.of()), "/stub/trust.p12");
        api.on(r -> Api.Out.text("text/plain", hosts.toString()), "/stub/hosts");
        Chat.start(api, bind, im, kf);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer s1 = HttpsServer.create(new InetSocketAddress(bind, https), 64);
        s1.setHttpsConfigurator(new HttpsConfigurator(ssl));
        HttpServer s2 = HttpServer.create(new InetSocketAddress(bind, http), 64);
        for (HttpServer s : List.of(s1, s2)) {
            s.createContext("/", api::handle);
            s.setExecutor(Executors.newCachedThreadPool());
            s.start();
        }
        long idle = Long.getLong("fo.idleExit", 0) * 1000;
        if (idle > 0) Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(() -> {
            if (System.currentTimeMillis() - api.lastRequest > idle) System.exit(0);
        }, 5, 5, java.util.concurrent.TimeUnit.SECONDS);
        System.out.println("FO stub server: https " + https + ", http " + http + ", socket.io " + im + "/" + kf + ", root " + root);
    }

    // The key pair lives beside the build; it is made again when missing or when a host is not named in it.
    static KeyStore keyStore(File file) throws Exception {
        if (file.exists()) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream(file)) {
                ks.load(in, PASS);
            }
            Collection<List<?>> san = ((X509Certificate) ks.getCertificate("fo")).getSubjectAlternativeNames();
            boolean all = san != null;
            for (String h : HOSTS) all &= san != null && san.stream().anyMatch(l -> h.equals(l.get(1)));
            if (all) return ks;
            file.delete();
        }
        file.getParentFile().mkdirs();
        StringBuilder san = new StringBuilder("SAN=dns:localhost");
        for (String h : HOSTS) san.append(",dns:").append(h);
        Process p = new ProcessBuilder("keytool", "-genkeypair", "-alias", "fo", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=FO stand-in server", "-ext", san.toString(), "-keystore", file.getPath(),
                "-storetype", "PKCS12", "-storepass", "changeit", "-keypass", "changeit").inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("keytool failed");
        return keyStore(file);
    }
}
