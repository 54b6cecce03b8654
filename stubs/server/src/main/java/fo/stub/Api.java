// Stand-in for FO's *.example backend: every endpoint the app calls, answered from an in-memory store seeded from seed.json.
package fo.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;
import javax.imageio.ImageIO;

final class Api {
    static final ObjectMapper M = new ObjectMapper();
    static final DateTimeFormatter TF = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final SecureRandom RND = new SecureRandom();
    static final String[] USER_FIELDS = {"uid", "account", "display_account", "user_nickname", "face", "mobile", "email",
            "device", "deviceFlag", "dynamicPwdToken", "oauth_qq_openid", "oauth_wechat_openid", "oauth_sina_openid",
            "vip_level", "guibin_level", "love_userface_status", "jifen", "exp_level", "duobaoquan", "b51", "sex", "prov"};

    record Sess(String sid, String uid, String token, long time) {}

    interface H { Object h(Req r) throws Exception; }

    static final class Req {
        String method, path, range, remote;
        final Map<String, String> p = new HashMap<>(), cookies = new HashMap<>();
        final Map<String, List<byte[]>> files = new HashMap<>();
        final List<String> seg = new ArrayList<>(), setCookies = new ArrayList<>();
        byte[] body = new byte[0];

        String get(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        int i(String k, int d) { try { return Integer.parseInt(get(k)); } catch (Exception e) { return d; } }
    }

    record Out(int status, String type, byte[] body, Map<String, String> headers) {
        static Out text(String type, String s) { return new Out(200, type, s.getBytes(StandardCharsets.UTF_8), Map.of()); }
    }

    final String imUrl, kfUrl;
    final Map<String, H> routes = new LinkedHashMap<>();
    final Map<String, Sess> sessions = new HashMap<>();
    final Map<String, String> devices = new HashMap<>(), tickets = new HashMap<>(), giftCards = new HashMap<>();
    final Map<String, String[]> codes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>(), images = new HashMap<>();
    ObjectNode seed, version, signins, loginLogs, chat, chatText, downloads, active;
    ArrayNode users, games, news, gifts, lottery, orders, shares, welfare, payOrders, outbox, messages;
    int seq;
    volatile long lastRequest = System.currentTimeMillis();

    Api(String imUrl, String kfUrl) throws Exception {
        this.imUrl = imUrl;
        this.kfUrl = kfUrl;
        reset();
        routes();
    }

    // ---- store -------------------------------------------------------------------------------------------------
    synchronized void reset() throws Exception {
        try (InputStream in = Api.class.getResourceAsStream("/seed.json")) {
            seed = (ObjectNode) M.readTree(in);
        }
        version = (ObjectNode) seed.get("version");
        users = (ArrayNode) seed.get("users");
        games = (ArrayNode) seed.get("games");
        news = (ArrayNode) seed.get("news");
        gifts = (ArrayNode) seed.get("gifts");
        lottery = (ArrayNode) seed.get("lottery");
        orders = M.createArrayNode();
        shares = M.createArrayNode();
        welfare = (ArrayNode) seed.get("welfare");
        messages = (ArrayNode) seed.get("messages");
        signins = M.createObjectNode();
        loginLogs = (ObjectNode) seed.get("loginLogs");
        chatText = (ObjectNode) seed.get("chat");
        chat = M.createObjectNode();
        downloads = M.createObjectNode();
        active = M.createObjectNode();
        payOrders = M.createArrayNode();
        outbox = M.createArrayNode();
        sessions.clear(); devices.clear(); tickets.clear(); giftCards.clear(); codes.clear(); uploads.clear();
        seq = 1000;
        for (JsonNode u : users) fill((ObjectNode) u);
        seed.get("signins").fields().forEachRemaining(e -> {
            ArrayNode days = signins.putArray(e.getKey());
            for (JsonNode d : e.getValue()) days.add(LocalDate.now().plusDays(d.asInt()).toString());
        });
        for (JsonNode o : seed.get("orders")) addOrder(o.get("actid").asInt(), o.get("uid").asText(), o.get("nums").asInt(), "2016-04-30 10:00:00");
        for (JsonNode s : seed.get("shares")) {
            ArrayNode imgs = M.createArrayNode();
            for (int k = 1; k <= s.get("images").asInt(); k++) imgs.add(img("share" + s.get("actid") + "_" + k));
            shares.add(o("id", ++seq, "actid", s.get("actid").asInt(), "uid", s.get("uid").asText(), "content", s.get("content").asText(), "images", imgs));
        }
    }

    static void fill(ObjectNode u) {
        String uid = u.get("uid").asText();
        Object[] defs = {"account", "u" + uid, "password", "", "mobile", "", "email", "", "device", "", "deviceFlag", 0,
                "dynamicPwdToken", "dpt" + uid, "oauth_qq_openid", "", "oauth_wechat_openid", "", "oauth_sina_openid", "",
                "vip_level", 0, "guibin_level", 0, "love_userface_status", 1, "fav_userface_status", 1, "jifen", 0,
                "exp_level", 1, "duobaoquan", 0, "b51", 0, "sex", 2, "prov", "", "meili", 50, "vconfirm", 0, "near", 0,
                "userdesc", "", "work", "", "face", img("face" + uid)};
        for (int i = 0; i < defs.length; i += 2) if (!u.has((String) defs[i])) u.set((String) defs[i], M.valueToTree(defs[i + 1]));
        if (!u.has("display_account")) u.put("display_account", u.get("account").asText());
        if (!u.has("user_nickname")) u.put("user_nickname", u.get("account").asText());
        for (String k : new String[]{"follows", "loves", "weals", "albums", "blogs"}) if (!u.has(k)) u.putArray(k);
    }

    static ObjectNode o(Object... kv) {
        ObjectNode n = M.createObjectNode();
        for (int i = 0; i < kv.length; i += 2) n.set((String) kv[i], kv[i + 1] instanceof JsonNode j ? j : M.valueToTree(kv[i + 1]));
        return n;
    }

    static ObjectNode env(int errno, String message, Object data) {
        return o("errno", errno, "message", message, "data", data == null ? M.createObjectNode() : data);
    }

    static ObjectNode ok(Object data) { return env(0, "ok", data); }

    static ObjectNode err(int errno, String message) { return env(errno, message, null); }

    static String img(String name) { return "http://download.example/img/" + name + ".png"; }

    static String now() { return LocalDateTime.now().format(TF); }

    static String rand(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static String hash(String alg, String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static List<ObjectNode> list(ArrayNode a, Predicate<ObjectNode> f) {
        return StreamSupport.stream(a.spliterator(), false).map(n -> (ObjectNode) n).filter(f).collect(Collectors.toList());
    }

    static boolean has(JsonNode arr, String v) {
        for (JsonNode n : arr) if (n.asText().equals(v)) return true;
        return false;
    }

    static void remove(ArrayNode arr, String v) {
        for (int i = arr.size() - 1; i >= 0; i--) if (arr.get(i).asText().equals(v)) arr.remove(i);
    }

    ObjectNode find(ArrayNode a, String field, String v) {
        if (v == null || v.isEmpty()) return null;
        for (JsonNode n : a) if (n.path(field).asText().equals(v)) return (ObjectNode) n;
        return null;
    }

    ObjectNode byUid(String uid) { return find(users, "uid", uid); }

    ObjectNode byName(String name) {
        for (String f : new String[]{"account", "display_account", "mobile", "uid", "user_nickname"}) {
            ObjectNode u = find(users, f, name);
            if (u != null) return u;
        }
        return null;
    }

    static String mask(String m) { return m.length() == 11 ? m.substring(0, 3) + "*****" + m.substring(8) : m; }

    // Page of rows: {page, pages, total, rows} (+ the same rows under "list" where readers take that name).
    static ObjectNode page(List<? extends JsonNode> items, int page, int size, boolean alsoList) {
        int p = Math.max(1, page), s = size > 0 ? size : 10, pages = (items.size() + s - 1) / s;
        ArrayNode rows = M.createArrayNode();
        for (int i = (p - 1) * s; i < Math.min(items.size(), p * s); i++) rows.add(items.get(i));
        ObjectNode d = o("page", p, "pages", pages, "total", items.size(), "rows", rows);
        if (alsoList) d.set("list", rows);
        return d;
    }

    // ---- sessions ----------------------------------------------------------------------------------------------
    Sess session(Req r) {
        String uid = r.get("uid"), token = r.get("token");
        if (!token.isEmpty())
            for (Sess s : sessions.values()) if (s.uid.equals(uid) && s.token.equals(token)) return s;
        Sess s = sessions.get(r.cookies.getOrDefault("FOSESS", ""));
        if (s == null) s = sessions.get(devices.getOrDefault(r.get("appIDFA"), ""));
        return s;
    }

    ObjectNode user(Req r) {
        Sess s = session(r);
        return s == null ? null : byUid(s.uid);
    }

    Sess login(Req r, ObjectNode u, String idfa) {
        Sess s = new Sess(rand(12), u.get("uid").asText(), rand(16), System.currentTimeMillis() / 1000);
        sessions.put(s.sid, s);
        r.setCookies.add("FOSESS=" + s.sid + "; Domain=.example; Path=/");
        if (!idfa.isEmpty()) {
            String old = devices.put(idfa, s.sid);
            if (old != null) sessions.remove(old);
        }
        ArrayNode logs = loginLogs.has(s.uid) ? (ArrayNode) loginLogs.get(s.uid) : loginLogs.putArray(s.uid);
        logs.insert(0, o("area", "本机", "ip", r.remote, "time", now()));
        return s;
    }

    void logout(Req r, String idfa) {
        Sess s = sessions.remove(r.cookies.getOrDefault("FOSESS", ""));
        String sid = devices.remove(idfa);
        if (sid != null) sessions.remove(sid);
        r.setCookies.add("FOSESS=; Domain=.example; Path=/; Max-Age=0");
        if (s != null) devices.values().remove(s.sid);
    }

    ObjectNode userView(ObjectNode u, Sess s, String idfa) {
        ObjectNode v = M.createObjectNode();
        for (String k : USER_FIELDS) v.set(k, u.get(k));
        v.set("token", o("uid", s.uid, "client", "Android", "token", s.token, "time", s.time));
        for (JsonNode other : users)
            if (!idfa.isEmpty() && idfa.equals(other.get("device").asText()) && other != u) v.put(idfa, other.get("uid").asText());
        return v;
    }

    ObjectNode loggedIn(Req r, ObjectNode u) {
        return ok(userView(u, login(r, u, r.get("appIDFA")), r.get("appIDFA")));
    }

    // ---- SMS codes ---------------------------------------------------------------------------------------------
    String sendCode(String mobile, String purpose, String idfa) {
        // No SMS is sent, unlike a real verification-code service. The code goes into codes for
        // useCode and onto outbox, where /stub/sms and /stub/state read it back. A non-empty seed
        // smsCode makes every code the same.
        String code = seed.path("smsCode").asText("");
        if (code.isEmpty()) code = String.format("%06d", RND.nextInt(1000000));
        codes.put(mobile, new String[]{code, idfa});
        outbox.add(o("mobile", mobile, "code", code, "purpose", purpose, "time", now()));
        return code;
    }

    String[] useCode(String mobile, String code) {
        String[] c = codes.get(mobile);
        if (c == null || mobile.isEmpty() || !c[0].equals(code)) return null;
        codes.remove(mobile);
        return c;
    }

    // ---- HTTP --------------------------------------------------------------------------------------------------
    void handle(HttpExchange ex) {
        try (ex) {
            lastRequest = System.currentTimeMillis();
            Req r = parse(ex);
            Object out;
            try {
                synchronized (this) { out = dispatch(r); }
            } catch (Exception e) {
                e.printStackTrace();
                out = new Out(500, "application/json; charset=utf-8", err(500, String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8), Map.of());
            }
            Out o = out instanceof Out x ? x : Out.text("application/json; charset=utf-8", out.toString());
            o.headers.forEach(ex.getResponseHeaders()::add);
            for (String c : r.setCookies) ex.getResponseHeaders().add("Set-Cookie", c);
            ex.getResponseHeaders().add("Content-Type", o.type);
            boolean head = "HEAD".equals(r.method);
            ex.sendResponseHeaders(o.status, head ? -1 : o.body.length == 0 ? -1 : o.body.length);
            if (!head && o.body.length > 0) ex.getResponseBody().write(o.body);
        } catch (Exception ignored) {
            // the client went away (downloads read the length and hang up)
        }
    }

    static Req parse(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        r.remote = ex.getRemoteAddress().getAddress().getHostAddress();
        r.range = ex.getRequestHeaders().getFirst("Range");
        form(r, ex.getRequestURI().getRawQuery());
        for (String h : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
            for (String c : h.split(";")) {
                int eq = c.indexOf('=');
                if (eq > 0) r.cookies.put(c.substring(0, eq).trim(), c.substring(eq + 1).trim());
            }
        r.body = ex.getRequestBody().readAllBytes();
        String type = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
        if (type.startsWith("application/x-www-form-urlencoded")) form(r, new String(r.body, StandardCharsets.UTF_8));
        else if (type.startsWith("multipart/form-data")) multipart(r, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        return r;
    }

    static void form(Req r, String q) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
            r.p.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    static void multipart(Req r, String boundary) {
        byte[] b = r.body, sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(b, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2, next = indexOf(b, sep, start);
            if (next < 0) break;
            int hEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (hEnd < 0 || hEnd > next) break;
            String head = new String(b, start, hEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(b, hEnd + 4, Math.max(hEnd + 4, next - 2));
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file != null) r.files.computeIfAbsent(name, k -> new ArrayList<>()).add(data);
            else if (name != null) r.p.put(name, new String(data, StandardCharsets.UTF_8));
            at = next;
        }
    }

    static String attr(String head, String a) {
        int i = head.indexOf(" " + a + "=\"");
        if (i < 0) i = head.indexOf(";" + a + "=\"");
        if (i < 0) return null;
        int s = i + a.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    static int indexOf(byte[] b, byte[] n, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - n.length; i++) {
            for (int j = 0; j < n.length; j++) if (b[i + j] != n[j]) continue outer;
            return i;
        }
        return -1;
    }

    Object dispatch(Req r) throws Exception {
        String[] parts = r.path.replaceAll("/+$", "").split("/");
        for (Map.Entry<String, H> e : routes.entrySet()) {
            String[] pat = e.getKey().split("/");
            boolean tail = pat[pat.length - 1].equals("**");
            if (tail ? parts.length < pat.length : parts.length != pat.length) continue;
            r.seg.clear();
            boolean match = true;
            for (int i = 0; i < pat.length && match; i++) {
                if (pat[i].equals("**")) r.seg.add(String.join("/", Arrays.copyOfRange(parts, i, parts.length)));
                else if (pat[i].equals("*")) r.seg.add(URLDecoder.decode(parts[i], StandardCharsets.UTF_8));
                else match = pat[i].equals(parts[i]);
            }
            if (match) return e.getValue().h(r);
        }
        return new Out(404, "application/json; charset=utf-8", err(404, "no such endpoint: " + r.path).toString().getBytes(StandardCharsets.UTF_8), Map.of());
    }

    void on(H h, String... paths) { for (String p : paths) routes.put(p, h); }

    // ---- endpoints ---------------------------------------------------------------------------------------------
    void routes() {
        // test hooks
        on(r -> Out.text("text/plain", "ok"), "/stub/ping");
        on(r -> { reset(); return ok(null); }, "/stub/reset");
        on(r -> { r.p.forEach((k, v) -> version.set(k, v.matches("-?\\d+") ? M.valueToTree(Integer.parseInt(v)) : M.valueToTree(v))); return ok(version); }, "/stub/version");
        on(r -> { String[] c = codes.get(r.get("mobile")); return c == null ? err(1, "no code") : ok(o("mobile", r.get("mobile"), "code", c[0])); }, "/stub/sms");
        on(r -> ok(Chat.push(this, r.get("uid"), r.get("message"), r.i("type", 1))), "/stub/chat");
        on(r -> {
            ObjectNode m = o("message_id", messages.size() + 1, "message_type", 0, "message", o("title", r.get("title"), "img", img("msg" + (messages.size() + 1)),
                    "content", r.get("content"), "url", r.get("url")), "release_time", now());
            messages.add(m);
            return ok(m);
        }, "/stub/message");
        on(r -> ok(o("users", users, "orders", orders, "shares", shares, "lottery", lottery, "payOrders", payOrders, "outbox", outbox, "chat", chat,
                "signins", signins, "downloads", downloads, "active", active, "sessions", sessions.size(), "online", Chat.onlineUids(), "version", version)), "/stub/state");

        // files and pages
        on(r -> file(version.path("apkBytes").asInt(65536), 7, r), "/game.apk");
        on(r -> {
            ObjectNode g = find(games, "package_name", r.seg.get(0).replaceAll("\\.apk$", ""));
            return g == null ? err(404, "no such file") : file(g.get("bytes").asInt(), g.get("game_id").asInt(), r);
        }, "/games/*");
        on(this::image, "/img/**");
        on(r -> Out.text("text/html; charset=utf-8", "<html><body><h3>意见反馈</h3><p>请描述您遇到的问题。</p></body></html>"), "/app/yijian");
        on(r -> Out.text("text/html; charset=utf-8", "<html><body><h3>用户协议</h3><p>欢迎使用FO。</p></body></html>"), "/app/agreement");
        on(r -> Out.text("text/html; charset=utf-8", "<html><body>请登录</body></html>"), "/applogin/**");
        on(r -> user(r) == null ? err(20001, "未登录") : ok(null), "/app/isLogined");
        on(r -> {
            ObjectNode n = find(news, "id", r.seg.get(0));
            return n == null ? err(404, "no such news") : Out.text("text/html; charset=utf-8", "<html><body><h3>" + n.get("gn_title").asText() + "</h3>" + n.get("gn_content").asText() + "</body></html>");
        }, "/news/*");

        // app and account
        on(r -> {
            ObjectNode d = version.deepCopy();
            d.remove("apkBytes");
            return ok(d);
        }, "/app/checkVersion");
        on(r -> {
            active.set(r.get("appIDFA"), o("uid", r.get("uid"), "time", now(), "forbiddenType", r.get("forbiddenType"), "deviceID", r.get("deviceID")));
            return ok(null);
        }, "/app/active");
        on(r -> env(0, String.valueOf(System.currentTimeMillis() / 1000), null), "/app/serverTime");
        on(r -> {
            Sess s = session(r);
            return ok(o("url", imUrl, "uid", s == null ? "" : s.uid, "token", s == null ? "" : s.token, "serviceURL", kfUrl));
        }, "/chat/IMConfig");
        on(r -> {
            ObjectNode u = byName(r.get("passport_51_user"));
            if (u == null || u.get("password").asText().isEmpty()) return err(1001, "帐号不存在");
            if (!u.get("password").asText().equals(r.get("passport_51_password"))) return err(1002, "帐号或密码错误");
            login(r, u, r.get("appIDFA"));
            return env(0, "登录成功", o("user", u.get("uid").asText()));
        }, "/login/submit");
        on(r -> {
            String[] t = tickets.containsKey(r.get("ticket")) ? tickets.remove(r.get("ticket")).split(" ", 2) : null;
            if (t != null) {
                Sess s = login(r, byUid(t[0]), t.length > 1 ? t[1] : "");
                return ok(userView(byUid(s.uid), s, r.get("appIDFA")));
            }
            Sess s = session(r);
            return s == null ? err(20001, "未登录") : ok(userView(byUid(s.uid), s, r.get("appIDFA")));
        }, "/app/userinfo");
        on(r -> {
            Sess s = r.get("token").isEmpty() ? null : session(r);
            if (s == null || !s.uid.equals(r.get("uid"))) return err(20030, "登录已失效，请重新登录");
            if (!r.get("appIDFA").isEmpty()) devices.put(r.get("appIDFA"), s.sid);
            r.setCookies.add("FOSESS=" + s.sid + "; Domain=.example; Path=/");
            return ok(userView(byUid(s.uid), s, r.get("appIDFA")));
        }, "/app/token");
        on(r -> {
            String field = r.path.contains("qq") ? "oauth_qq_openid" : "oauth_wechat_openid";
            ObjectNode u = find(users, field, r.get("openid"));
            return u == null ? err(1, "该帐号尚未绑定FO帐号") : loggedIn(r, u);
        }, "/app/qqlogin", "/app/wxlogin");
        on(r -> {
            String idfa = r.get("appIDFA");
            String go = r.get("gourl");
            if (idfa.isEmpty() && go.contains("?")) {
                Req g = new Req();
                form(g, go.substring(go.indexOf('?') + 1));
                idfa = g.get("appIDFA");
            }
            logout(r, idfa);
            return err(20020, "退出成功");
        }, "/logout");

        // registration, codes, passwords, bindings
        on(r -> {
            String m = r.get("mobile");
            if (!m.matches("1\\d{10}")) return err(1, "请输入正确的手机号");
            if (byName(m) != null) return err(2, "该手机号已被注册");
            sendCode(m, "reg", r.get("appIDFA"));
            return env(0, "短信发送成功", null);
        }, "/app/code2mobile");
        on(r -> {
            String m = r.get("user"), pass = r.get("pass");
            if (pass.length() < 6 || !pass.equals(r.get("repass"))) return o("ret", 0, "errmsg", "密码格式不正确");
            if (byName(m) != null) return o("ret", 0, "errmsg", "该手机号已被注册");
            String[] c = useCode(m, r.get("pp_reg_mobile_code"));
            if (c == null) return o("ret", 0, "errmsg", "短信验证码错误");
            int uid = 10000;
            for (JsonNode u : users) uid = Math.max(uid, u.get("uid").asInt());
            ObjectNode u = o("uid", String.valueOf(uid + 1), "account", m, "password", pass, "mobile", m, "user_nickname", "用户" + m.substring(7));
            fill(u);
            users.add(u);
            String t = rand(8);
            tickets.put(t, u.get("uid").asText() + " " + c[1]);
            return o("ret", 1, "url", "https://passport.portal.example/app/userinfo/?ticket=" + t);
        }, "/reg/qajaxapi");
        on(r -> {
            ObjectNode u = byName(r.get("account"));
            if (u == null) return err(1, "帐号不存在");
            String m = u.get("mobile").asText();
            return m.isEmpty() ? err(2, "该帐号未绑定密保手机，请联系客服") : ok(o("mobile", mask(m), "realmobile", m));
        }, "/app/checkaccount");
        on(r -> {
            ObjectNode u = r.get("uid").isEmpty() ? user(r) : byUid(r.get("uid"));
            if (u == null) return err(20001, "请先登录");
            String m = u.get("mobile").asText();
            return m.isEmpty() ? err(1, "未绑定手机") : ok(o("mobile", mask(m), "realmobile", m));
        }, "/appapi/getbindmobile");
        on(r -> {
            ObjectNode u = user(r);
            String m = r.get("mobile"), type = r.get("type");
            if (m.isEmpty() && u != null) m = u.get("mobile").asText();
            if (!m.matches("1\\d{10}")) return err(1, "请输入正确的手机号");
            ObjectNode owner = find(users, "mobile", m);
            if ("bdsj".equals(type) && owner != null && owner != u) return err(3, "该手机号已被其他帐号绑定");
            if ("qxsj".equals(type) && (u == null || owner != u)) return err(4, "手机号与帐号不符");
            if ("sjdl".equals(type) && owner == null) return err(2, "该手机号未注册");
            sendCode(m, type, r.get("appIDFA"));
            return env(0, "短信发送成功", null);
        }, "/app/sendMobileCode");
        on(r -> {
            ObjectNode u = find(users, "mobile", r.get("mobile"));
            if (u == null) return err(2, "该手机号未注册");
            return useCode(r.get("mobile"), r.get("code")) == null ? err(5, "验证码错误") : loggedIn(r, u);
        }, "/app/mobileLogin");
        on(r -> {
            String m = r.get("mobile");
            if (find(users, "mobile", m) == null) return err(2, "该手机号未绑定帐号");
            sendCode(m, "reset", r.get("appIDFA"));
            return env(0, "短信发送成功", null);
        }, "/appapi/sendmobilecode");
        on(r -> {
            ObjectNode u = find(users, "mobile", r.get("mobile"));
            if (u == null) return err(2, "该手机号未绑定帐号");
            if (r.get("password").length() < 6) return err(6, "密码至少6位");
            if (useCode(r.get("mobile"), r.get("code")) == null) return err(5, "验证码错误");
            u.put("password", r.get("password"));
            return env(0, "密码重置成功", null);
        }, "/appapi/resetbymobile");
        on(r -> {
            ObjectNode u = user(r);
            if (u == null) return err(20001, "请先登录");
            if (!u.get("password").asText().equals(r.get("oldpassword"))) return err(1, "原密码错误");
            if (r.get("newpassword").length() < 6) return err(6, "密码至少6位");
            u.put("password", r.get("newpassword"));
            return env(0, "密码修改成功", null);
        }, "/appapi/setpassword");
        on(r -> {
            ObjectNode u = user(r);
            if (u == null) return err(20001, "请先登录");
            String m = r.get("mobile");
            ObjectNode owner = find(users, "mobile", m);
            if (owner != null && owner != u) return err(3, "该手机号已被其他帐号绑定");
            if (useCode(m, r.get("code")) == null) return err(5, "验证码错误");
            u.put("mobile", m);
            device(u, r);
            return env(0, "绑定成功", null);
        }, "/app/bindMobile");
        on(r -> {
            ObjectNode u = user(r);
            if (u == null) return err(20001, "请先登录");
            if (useCode(u.get("mobile").asText(), r.get("code")) == null) return err(5, "验证码错误");
            u.put("mobile", "");
            return env(0, "解绑成功", null);
        }, "/app/unbindMobile");
        on(r -> {
            ObjectNode u = user(r);
            if (u == null) return err(20001, "请先登录");
            if (useCode(u.get("mobile").asText(), r.get("code")) == null) return err(5, "验证码错误");
            device(u, r);
            return env(0, "验证成功", null);
        }, "/app/checkMobileCode");
        on(r -> {
            ObjectNode u = user(r);
            if (u == null) return err(20001, "请先登录");
            String field = "WX".equals(r.get("XAUTH")) ? "oauth_wechat_openid" : "oauth_qq_openid";
            ObjectNode owner = find(users, field, r.get("openid"));
            if (r.get("openid").isEmpty() || owner != null && owner != u) return err(2, "该帐号已绑定其他FO帐号");
            u.put(field, r.get("openid"));
            return env(0, "绑定成功", null);
        }, "/app/bindQQ");
        on(r -> {
            ObjectNode u = user(r);
            if (u == null) return err(20001, "请先登录");
            String field = "oauth_" + r.get("type") + "_openid";
            if (!u.has(field) || u.get(field).asText().isEmpty()) return err(1, "尚未绑定");
            u.put(field, "");
            return env(0, "解绑成功", null);
        }, "/appapi/unbindpartner");
        on(r -> {
            ObjectNode u = user(r);
            if (u == null) return err(20001, "请先登录");
            JsonNode logs = loginLogs.path(u.get("uid").asText());
            ArrayNode a = M.createArrayNode();
            for (int i = 0; i < Math.min(20, logs.size()); i++) a.add(logs.get(i));
            return ok(a);
        }, "/app/loginLog");
        on(r -> {
            ObjectNode u = user(r);
            if (u == null) return err(20001, "请先登录");
            if (!"deviceFlag".equals(r.get("action"))) return err(1, "不支持的操作");
            if (r.get("appIDFA").isEmpty() || !r.get("appIDFA").equals(u.get("device").asText())) return err(2, "请先绑定此设备");
            u.put("deviceFlag", r.i("deviceFlag", 0));
            return env(0, "设置成功", null);
        }, "/app/checkToken");

        // people
        on(r -> {
            ObjectNode me = user(r);
            boolean friends = r.path.contains("friendlist");
            if (friends && me == null) return err(20001, "请先登录");
            List<ObjectNode> people = list(users, u -> u != me && (!friends || has(me.get("follows"), u.get("uid").asText())));
            List<ObjectNode> rows = people.stream().map(this::personRow).collect(Collectors.toList());
            return ok(page(rows, r.i("page", 1), r.i("size", 15), true));
        }, "/index/applist2", "/index/friendlist");
        on(r -> {
            ObjectNode u = byName(r.get("display"));
            return u == null ? o("code", 0, "msg", "没有找到该用户")
                    : o("code", 999, "uid", u.get("uid").asText(), "face_url", u.get("face").asText(), "nickname", u.get("user_nickname").asText(), "display", u.get("account").asText());
        }, "/index/search");
        on(r -> {
            ObjectNode p = byName(r.seg.get(0)), me = user(r);
            if (p == null) return err(1, "用户不存在");
            ArrayNode self = M.createArrayNode();
            List<ObjectNode> photos = photos(p, 1);
            for (int i = 0; i < Math.min(6, photos.size()); i++) {
                ObjectNode ph = photos.get(i);
                self.add(o("small_photo", ph.get("small_photo"), "big_photo", ph.get("big_photo"), "photo_name", ph.get("photo_name"), "photourl", ph.get("small_photo")));
            }
            return ok(o("uid", p.get("uid").asText(), "nickname", p.get("user_nickname").asText(), "account", p.get("account").asText(),
                    "face", p.get("face").asText(), "user_type", p.get("user_nickname").asText(), "video_rz", "", "userdesc", p.get("userdesc").asText(),
                    "stature", (155 + p.get("uid").asInt() % 20) + "cm", "shape", "匀称", "work", p.get("work").asText(), "study", "本科",
                    "sprov", p.get("prov").asText(), "idea", "真诚交友", "background", img("bg" + p.get("uid").asText()),
                    "is_fans", me != null && has(me.get("follows"), p.get("uid").asText()) ? 1 : 0, "selftime", self));
        }, "/*/loveinfo/userfromapp");
        on(r -> {
            ObjectNode p = byName(r.seg.get(0));
            return p == null ? err(1, "用户不存在") : ok(page(blogs(p), r.i("page", 1), r.i("size", 10), true));
        }, "/*/app/minibloglistdata2app");
        on(r -> {
            ObjectNode p = byUid(r.get("userid"));
            if (p == null) p = byName(r.get("userid"));
            if (p == null) return err(1, "用户不存在");
            List<ObjectNode> groups = new ArrayList<>();
            for (int k = 1; k <= p.get("albums").size(); k++) groups.add(photos(p, k).get(0));
            return ok(page(groups, 1, 100, true));
        }, "/app/grouplist");
        on(r -> {
            ObjectNode p = byUid(r.get("userid"));
            if (p == null) p = byName(r.get("userid"));
            if (p == null) return err(1, "用户不存在");
            int k = r.i("groupid", 0) - p.get("uid").asInt() * 10;
            if (r.get("groupid").isEmpty()) {
                List<ObjectNode> all = new ArrayList<>();
                for (int g = 1; g <= p.get("albums").size(); g++) all.addAll(photos(p, g));
                return ok(page(all, r.i("page", 1), r.i("size", 20), true));
            }
            if (k < 1 || k > p.get("albums").size()) return err(2, "相册不存在");
            return ok(page(photos(p, k), r.i("page", 1), r.i("size", 20), true));
        }, "/app/list");
        on(r -> mark(r, "loves", "loveUid", "islove", "已发送喜欢", "你已经喜欢过TA了"), "/app/loveSomebody");
        on(r -> mark(r, "follows", "followUid", "isfollow", "关注成功", "你已经关注过TA了"), "/app/follow");
        on(r -> {
            List<ObjectNode> all = new ArrayList<>();
            for (JsonNode u : users) all.addAll(blogs((ObjectNode) u));
            all.sort((a, b) -> b.get("addtime").asText().compareTo(a.get("addtime").asText()));
            ObjectNode pg = page(all, r.i("page", 1), r.i("size", 10), false);
            ArrayNode rows = M.createArrayNode();
            ObjectNode info = M.createObjectNode();
            for (JsonNode b : pg.get("rows")) {
                ObjectNode u = byUid(b.get("uid").asText());
                ArrayNode pics = M.createArrayNode();
                for (JsonNode im : b.get("context_imgs")) pics.add(o("photo_small_url", im.get("photourl"), "photo_big_url", im.get("photobigurl")));
                rows.add(o("f_weibo_time", b.get("addtime"), "f_weibo_id", b.get("weibo_id"), "f_weibo_cut_text", b.get("context_text"),
                        "f_weibo_uin", b.get("uid"), "arextrainfo", o("rows", pics)));
                info.set(u.get("uid").asText(), o("_userdesc", u.get("userdesc"), "_face", u.get("face"), "_nickname", u.get("user_nickname"), "_user", u.get("account")));
            }
            pg.set("rows", rows);
            pg.set("aruidinfo", info);
            return ok(pg);
        }, "/t/app/ajax");

        // games
        on(r -> {
            ArrayNode adv = M.createArrayNode(), hot = M.createArrayNode();
            for (JsonNode g : games) {
                if (g.path("adv").asBoolean()) adv.add(o("pic", img("adv" + g.get("game_id").asText()), "game_id", g.get("game_id")));
                if (g.path("hot").asBoolean()) hot.add(gameRow(g));
            }
            return ok(o("adv_imgs", adv, "hot_game", hot));
        }, "/api/appfo/mgameindex");
        on(r -> ok(page(list(games, g -> true).stream().map(this::gameRow).collect(Collectors.toList()), r.i("page", 1), r.i("size", 10), false)), "/api/appfo/getmgamelist");
        on(r -> {
            ObjectNode g = find(games, "game_id", r.get("game_id"));
            if (g == null) return err(1, "游戏不存在");
            ObjectNode d = gameRow(g);
            ArrayNode pics = d.putArray("game_pic");
            for (int k = 1; k <= g.get("pics").asInt(); k++) pics.add(img("shot" + g.get("game_id").asText() + "_" + k));
            d.set("update_time", g.get("update_time"));
            d.set("ratings", g.get("ratings"));
            d.set("game_desc", g.get("game_desc"));
            return ok(d);
        }, "/api/appfo/getgameinfo");
        on(r -> {
            ArrayNode a = M.createArrayNode();
            for (JsonNode n : news) {
                ObjectNode x = ((ObjectNode) n).deepCopy();
                x.set("game_name", find(games, "game_id", n.get("gid").asText()).get("game_name"));
                x.put("game_pic", img("news" + n.get("id").asText()));
                a.add(x);
            }
            return ok(o("list", a));
        }, "/api/app/newslist");
        on(r -> {
            ArrayNode a = M.createArrayNode();
            for (JsonNode gf : gifts) {
                ObjectNode g = find(games, "game_id", gf.get("gid").asText());
                a.add(o("id", gf.get("id"), "name", g.get("game_name"), "ename", g.get("game_ename"), "title", gf.get("title"),
                        "small_pic", img("gift" + gf.get("id").asText()), "type", gf.get("type"), "content", gf.get("content"),
                        "descr", gf.get("descr"), "remain", gf.get("cards").size()));
            }
            return ok(o("list", a));
        }, "/gift/app");
        on(r -> {
            ObjectNode gf = find(gifts, "id", r.seg.get(0));
            if (gf == null) return err(1, "礼包不存在");
            Sess s = session(r);
            String key = gf.get("id").asText() + ":" + (s == null ? r.get("appIDFA") : s.uid);
            if (!key.endsWith(":") && giftCards.containsKey(key)) return ok(o("card", giftCards.get(key)));
            ArrayNode cards = (ArrayNode) gf.get("cards");
            if (cards.isEmpty()) return err(2, "礼包已经领完了");
            String card = cards.remove(0).asText();
            giftCards.put(key, card);
            return ok(o("card", card));
        }, "/gift/getCard/*");
        on(r -> {
            downloads.put(r.get("package_name"), downloads.path(r.get("package_name")).asInt() + 1);
            return ok(null);
        }, "/app/downloadlog");

        // one-yuan lottery
        on(r -> {
            ArrayNode a = M.createArrayNode();
            for (ObjectNode l : list(lottery, l -> status(l) == 1)) if (a.size() < 3) a.add(o("id", l.get("id"), "image", img("banner" + l.get("id").asText())));
            return ok(o("rows", a));
        }, "/yydbapp/banner");
        on(r -> {
            List<ObjectNode> items = list(lottery, l -> status(l) <= 3);
            Comparator<ObjectNode> by = switch (r.i("type", 0)) {
                case 1 -> Comparator.comparingInt(l -> -l.get("max_num").asInt());
                case 2 -> Comparator.comparingInt(this::remaining);
                case 3 -> Comparator.comparingInt(l -> -sold(l));
                default -> Comparator.comparingInt(l -> -l.get("id").asInt());
            };
            items.sort(by);
            List<ObjectNode> rows = items.stream().map(l -> o("id", l.get("id"), "amount", remaining(l), "_hasjoinnum", sold(l),
                    "_overscale", sold(l) * 100 / l.get("max_num").asInt(), "_title", l.get("title"), "_pic", img("lot" + l.get("id").asText()),
                    "max_num", l.get("max_num"), "period", l.get("period"))).collect(Collectors.toList());
            return ok(page(rows, r.i("page", 1), r.i("size", 10), false));
        }, "/yydblist/appdata");
        on(r -> {
            ObjectNode l = find(lottery, "id", r.get("actid"));
            return l == null ? err(1, "活动不存在") : ok(detail(l, user(r)));
        }, "/yydbapp/actdetail");
        on(r -> {
            Object[] c = check(r, false);
            return c.length == 1 ? c[0] : env(99, "ok", o("need_51b", String.valueOf(c[1]), "use_indiana", String.valueOf(c[2])));
        }, "/yydb/check");
        on(r -> {
            Object[] c = check(r, true);
            if (c.length == 1) return c[0];
            ObjectNode u = (ObjectNode) c[0];
            int need = (int) c[1], ind = (int) c[2];
            if (r.i("need_51b", need) != need) return err(6, "订单金额有误");
            u.put("b51", u.get("b51").asInt() - need);
            u.put("duobaoquan", u.get("duobaoquan").asInt() - ind);
            addOrder(r.i("id", 0), u.get("uid").asText(), r.i("nums", 0), now());
            return env(1, "参与成功", null);
        }, "/yydb/exchange");
        on(r -> {
            int act = Integer.parseInt(r.seg.get(0));
            List<ObjectNode> os = list(orders, x -> x.get("actid").asInt() == act);
            Collections.reverse(os);
            List<ObjectNode> rows = os.stream().map(x -> {
                ObjectNode u = byUid(x.get("uid").asText());
                return o("id", x.get("id"), "user_face", u.get("face"), "display", u.get("user_nickname"), "join_time", x.get("time"), "nums", x.get("nums"));
            }).collect(Collectors.toList());
            ObjectNode pg = page(rows, Integer.parseInt(r.seg.get(1)), r.i("size", 10), false);
            pg.set("list", pg.remove("rows"));
            return ok(pg);
        }, "/yydb/orderLogList/*/*");
        on(r -> {
            int act = r.i("id", 0);
            ArrayNode a = M.createArrayNode();
            for (ObjectNode s : list(shares, s -> act == 0 || s.get("actid").asInt() == act)) {
                ObjectNode l = find(lottery, "id", s.get("actid").asText()), u = byUid(s.get("uid").asText());
                status(l);
                a.add(o("id", s.get("id"), "period", l.get("period"), "nickname", u.get("user_nickname"), "face", u.get("face"),
                        "content", s.get("content"), "ticket_num", l.path("ticket_num").asText(""), "award_time", l.path("award_time").asText(""), "images", s.get("images")));
            }
            return ok(o("list", a));
        }, "/yydbapp/sharelist");
        on(r -> {
            ObjectNode u = user(r);
            if (u == null) return err(20001, "请先登录");
            String uid = u.get("uid").asText();
            int st = r.i("status", 0);
            List<ObjectNode> acts = list(lottery, l -> st == 0 ? mine(l, uid) > 0 : st == 1 ? status(l) == 4 && uid.equals(l.path("winner").asText())
                    : list(shares, s -> s.get("uid").asText().equals(uid) && s.get("actid").asInt() == l.get("id").asInt()).size() > 0);
            List<ObjectNode> rows = new ArrayList<>();
            for (ObjectNode l : acts) {
                ObjectNode row = o("id", l.get("id"), "title", l.get("title"), "image", img("lot" + l.get("id").asText()), "period", l.get("period"),
                        "amount", remaining(l), "max_num", l.get("max_num"), "joinnum", mine(l, uid));
                if (status(l) == 4) row.set("award_user", byUid(l.get("winner").asText()).get("user_nickname"));
                rows.add(row);
            }
            return ok(page(rows, r.i("page", 1), r.i("size", 10), false));
        }, "/yydbapp/getmyacts");
        on(r -> {
            ObjectNode u = user(r), l = find(lottery, "id", r.get("actid"));
            if (u == null) return o("state", 1, "desc", "请先登录");
            if (l == null || status(l) != 4 || !u.get("uid").asText().equals(l.path("winner").asText())) return o("state", 2, "desc", "您没有中奖");
            if ("1".equals(r.get("save"))) {
                if (r.get("getgoodsuser").isEmpty() || r.get("getgoodstel").isEmpty() || r.get("getgoodsaddress").isEmpty())
                    return o("state", 3, "desc", "请填写完整的收货信息");
                l.set("address", o("user", r.get("getgoodsuser"), "tel", r.get("getgoodstel"), "address", r.get("getgoodsaddress")));
                l.put("claimed", 1);
                return o("state", 99, "desc", "提交成功，我们会尽快发货");
            }
            l.put("claimed", 1);
            return o("state", 99, "desc", l.get("deliver_method").asInt() == 3 ? "领取成功" : "请填写收货地址");
        }, "/yydblist/getgoods");
        on(r -> {
            if (user(r) == null) return err(20001, "请先登录");
            ArrayNode urls = M.createArrayNode();
            for (List<byte[]> fs : r.files.values())
                for (byte[] f : fs) {
                    String name = "up" + (++seq);
                    uploads.put(name, f);
                    urls.add(img(name));
                }
            return urls.isEmpty() ? err(1, "请选择图片") : ok(o("images", urls));
        }, "/yydbapp/shareimages/*");
        on(r -> {
            ObjectNode u = user(r), l = find(lottery, "id", r.get("activity"));
            if (u == null) return err(20001, "请先登录");
            if (l == null || status(l) != 4 || !u.get("uid").asText().equals(l.path("winner").asText())) return err(2, "只有中奖用户才能晒单");
            ArrayNode imgs = M.createArrayNode();
            collect(r.get("images").isEmpty() ? M.createObjectNode() : M.readTree(r.get("images")), imgs);
            shares.add(o("id", ++seq, "actid", l.get("id").asInt(), "uid", u.get("uid").asText(), "content", r.get("html"), "images", imgs));
            return env(0, "晒单成功", null);
        }, "/yydbapp/addshare");

        // push messages
        on(r -> {
            int after = r.i("message_id", 0);
            ArrayNode a = M.createArrayNode();
            for (ObjectNode m : list(messages, m -> m.get("message_id").asInt() > after)) {
                ObjectNode x = m.deepCopy();
                x.put("add_time", x.get("release_time").asText().substring(0, 16));
                a.add(x);
            }
            return ok(o("list", a));
        }, "/app/message/pull");

        // M-coin, reminders, sign-in, welfare, avatar
        on(r -> env(0, "ok", seed.get("promotion")), "/app/mbact/config");
        on(r -> {
            ObjectNode u = user(r);
            if (u == null) return err(20001, "请先登录");
            int amount = r.i("amount", 0);
            if (amount <= 0) return err(1, "充值金额有误");
            String id = "FO" + (++seq), type = r.get("paytype");
            payOrders.add(o("id", id, "uid", u.get("uid").asText(), "amount", amount, "paytype", type, "state", "NOTPAY", "time", now()));
            // WeChat pay request fields, signed as WeChat's app pay asks: MD5 of the sorted fields and the key
            String nonce = Long.toHexString(RND.nextLong()), time = String.valueOf(System.currentTimeMillis() / 1000);
            String sign = hash("MD5", "appid=YOUR_WECHAT_APP_ID&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000109&prepayid=wx" + id
                    + "&timestamp=" + time + "&key=YOUR_WXPAY_KEY").toUpperCase();
            // Each payment handle is built locally from the order id. prepayid is wx plus the id,
            // whereas WeChat issues it from its unified order API. tn is TN plus the id, whereas
            // UnionPay issues the transaction number.
            return ok(o("orderId", id, "amount", amount, "orderInfo", "out_trade_no=\"" + id + "\"&subject=\"M币充值\"&total_fee=\"" + amount + "\"",
                    "tn", "TN" + id, "prepayId", "wx" + id, "appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000109", "noncestr", nonce,
                    "timestamp", time, "package", "Sign=WXPay", "sign", sign));
        }, "/app/mbact/order");
        on(r -> byUid(r.seg.get(0)) == null ? err(2, "用户不存在") : env(1, "ok", seed.get("reminders").has(r.seg.get(0)) ? seed.get("reminders").get(r.seg.get(0)) : M.createArrayNode()), "/box/alarm/list/*");
        on(r -> {
            ObjectNode u = user(r);
            if (u == null) return err(20001, "请先登录");
            ArrayNode days = signins.has(u.get("uid").asText()) ? (ArrayNode) signins.get(u.get("uid").asText()) : M.createArrayNode();
            LocalDate d = LocalDate.now();
            boolean today = has(days, d.toString());
            if (!today) d = d.minusDays(1);
            int streak = 0;
            while (d.getMonth() == LocalDate.now().getMonth() && has(days, d.toString())) { streak++; d = d.minusDays(1); }
            return ok(o("days", days.size(), "days_currmonth", streak, "todaysignin", today ? 1 : 0));
        }, "/signin/appdata");
        on(r -> {
            ObjectNode u = user(r);
            if (u == null) return err(20001, "请先登录");
            String uid = u.get("uid").asText(), today = LocalDate.now().toString();
            ArrayNode days = signins.has(uid) ? (ArrayNode) signins.get(uid) : signins.putArray(uid);
            if (has(days, today)) return err(2, "今日已签到");
            days.add(today);
            u.put("jifen", u.get("jifen").asInt() + 5);
            return env(0, "签到成功", null);
        }, "/signin/signinact2");
        on(r -> {
            ObjectNode u = user(r);
            ArrayNode a = M.createArrayNode();
            for (JsonNode w : welfare)
                a.add(o("key", w.get("key"), "title", w.get("title"), "desc", w.get("desc"), "status", u != null && has(u.get("weals"), w.get("key").asText()) ? 1 : 0));
            return ok(o("list", a));
        }, "/app/weal/list");
        on(r -> {
            ObjectNode u = user(r), w = find(welfare, "key", r.get("type"));
            if (u == null) return err(20001, "请先登录");
            if (w == null) return err(1, "福利不存在");
            if (has(u.get("weals"), r.get("type"))) return err(2, "您已经领取过了");
            if (w.path("needMobile").asBoolean() && u.get("mobile").asText().isEmpty()) return err(3, "请先绑定手机");
            ((ArrayNode) u.get("weals")).add(r.get("type"));
            u.put("jifen", u.get("jifen").asInt() + w.get("jifen").asInt());
            return env(0, "领取成功", null);
        }, "/app/weal/getweal");
        on(r -> {
            ObjectNode u = user(r);
            return Out.text("text/javascript; charset=utf-8", "(" + (u == null ? "[]" : o("fav_userface_status", u.get("fav_userface_status")).toString()) + ")");
        }, "/photo/photoset/getMyInfoJsonp");
        on(r -> {
            ObjectNode u = byName(r.get("user"));
            ObjectNode res;
            if (u == null) res = o("success", 1, "err_msg", "用户不存在");
            else if (r.body.length == 0 || r.i("length", r.body.length) != r.body.length) res = o("success", 2, "err_msg", "上传的文件不完整");
            else {
                String name = "face_" + u.get("uid").asText() + "_" + r.get("type");
                uploads.put(name, r.body);
                if (!"small".equals(r.get("type"))) u.put("face", img(name));
                u.put("fav_userface_status", 4);
                res = o("success", 0, "err_msg", "", "url", img(name));
            }
            return Out.text("text/javascript; charset=utf-8", "(" + res + ")");
        }, "/php/photoscore.php");
        on(r -> {
            ObjectNode u = user(r);
            return u == null ? o("errno", 20001, "msg", "请先登录")
                    : o("errno", 0, "msg", "ok", "small", u.get("face"), "score", u.get("meili"), "status", u.get("fav_userface_status"));
        }, "/photo/photoset/score");
    }

    // ---- helpers for the endpoints -----------------------------------------------------------------------------
    void device(ObjectNode u, Req r) {
        String action = r.get("action"), idfa = r.get("appIDFA");
        if ("bindDevice".equals(action) && !idfa.isEmpty()) {
            for (JsonNode o : users) if (idfa.equals(o.get("device").asText())) ((ObjectNode) o).put("device", "");
            u.put("device", idfa);
        } else if ("unbindDevice".equals(action)) {
            u.put("device", "");
            u.put("deviceFlag", 0);
        }
    }

    Object mark(Req r, String field, String param, String query, String done, String again) {
        ObjectNode u = user(r);
        if (u == null) return err(20001, "请先登录");
        String target = r.get(param);
        if (byUid(target) == null) return err(1, "用户不存在");
        ArrayNode a = (ArrayNode) u.get(field);
        if (query.equals(r.get("action"))) return env(0, has(a, target) ? "1" : "0", null);
        if (has(a, target)) return err(2, again);
        a.add(target);
        return env(0, done, null);
    }

    ObjectNode personRow(ObjectNode u) {
        return o("uid", u.get("uid"), "nickname", u.get("user_nickname"), "prov", u.get("prov"), "display", u.get("account"),
                "_pic", img("pic" + u.get("uid").asText()), "faceURL", u.get("face"), "vconfirm", u.get("vconfirm"), "near", u.get("near"), "meili", u.get("meili"));
    }

    List<ObjectNode> photos(ObjectNode p, int album) {
        List<ObjectNode> out = new ArrayList<>();
        if (album > p.get("albums").size()) return out;
        int gid = p.get("uid").asInt() * 10 + album;
        String name = p.get("albums").get(album - 1).asText();
        for (int j = 1; j <= 4; j++) {
            int pid = gid * 100 + j;
            out.add(o("big_photo", img("p" + pid + "b"), "confirm", 1, "group_id", gid, "photo_id", pid, "size", 4, "sort", j,
                    "user", p.get("uid").asInt(), "photo_name", name + j, "small_photo", img("p" + pid), "upload_time", "2016-04-0" + j + " 10:00:00",
                    "cover", img("p" + gid + "01"), "create_time", "2016-04-01 09:00:00", "group_name", name, "group_passwd", "", "group_sort", album, "is_hidden", 0));
        }
        return out;
    }

    List<ObjectNode> blogs(ObjectNode p) {
        List<ObjectNode> out = new ArrayList<>();
        JsonNode texts = p.get("blogs");
        int uid = p.get("uid").asInt();
        for (int k = texts.size(); k >= 1; k--) {
            ArrayNode imgs = M.createArrayNode();
            for (int j = 1; j <= k % 3; j++) imgs.add(o("photodesc", "", "photourl", img("w" + uid + k + j), "photobigurl", img("w" + uid + k + j + "b")));
            String id = uid + "0" + k;
            out.add(o("weibo_id", id, "uid", String.valueOf(uid), "context_text", texts.get(k - 1).asText(), "context_imgs", imgs,
                    "addtime", LocalDateTime.of(2016, 5, 20, 12, 0).minusHours((uid - 10000) * 5L - k * 2L + 40).format(TF),
                    "url", "http://home.appsite.example/" + p.get("account").asText() + "/weibo/" + id));
        }
        return out;
    }

    ObjectNode gameRow(JsonNode g) {
        return o("game_id", g.get("game_id"), "game_ename", g.get("game_ename"), "game_name", g.get("game_name"),
                "game_icon", img("icon" + g.get("game_id").asText()), "game_type", g.get("game_type"),
                "game_size", String.format("%.2f", g.get("bytes").asInt() / 1048576.0), "package_name", g.get("package_name"),
                "download_url", "http://download.example/games/" + g.get("package_name").asText() + ".apk");
    }

    void addOrder(int actid, String uid, int nums, String time) {
        ObjectNode l = find(lottery, "id", String.valueOf(actid));
        int first = sold(l) + 1;
        orders.add(o("id", ++seq, "actid", actid, "uid", uid, "nums", nums, "first", first, "time", time));
        if (sold(l) >= l.get("max_num").asInt() && !l.has("finished")) l.put("finished", time);
    }

    int sold(ObjectNode l) {
        int n = 0;
        for (JsonNode x : orders) if (x.get("actid").asInt() == l.get("id").asInt()) n += x.get("nums").asInt();
        return n;
    }

    int remaining(ObjectNode l) { return l.get("max_num").asInt() - sold(l); }

    int mine(ObjectNode l, String uid) {
        int n = 0;
        for (JsonNode x : orders) if (x.get("actid").asInt() == l.get("id").asInt() && x.get("uid").asText().equals(uid)) n += x.get("nums").asInt();
        return n;
    }

    // 1 selling, 3 sold out and counting down to the draw (30 s), 4 drawn; the winner is picked at the draw.
    int status(ObjectNode l) {
        if (!l.has("finished")) return 1;
        LocalDateTime draw = LocalDateTime.parse(l.get("finished").asText(), TF).plusSeconds(30);
        l.put("award_time", draw.format(TF));
        if (LocalDateTime.now().isBefore(draw)) return 3;
        if (!l.has("ticket_num")) {
            List<ObjectNode> os = list(orders, x -> x.get("actid").asInt() == l.get("id").asInt());
            int ticket = 0;
            if (l.has("winner")) {
                for (ObjectNode x : os) if (ticket == 0 && x.get("uid").asText().equals(l.get("winner").asText())) ticket = x.get("first").asInt();
            } else {
                long sum = 0;
                for (ObjectNode x : os) sum += x.get("id").asLong() * 7919 + x.get("nums").asInt();
                ticket = (int) (sum % l.get("max_num").asInt()) + 1;
                for (ObjectNode x : os) {
                    int f = x.get("first").asInt();
                    if (ticket >= f && ticket < f + x.get("nums").asInt()) l.put("winner", x.get("uid").asText());
                }
            }
            l.put("ticket_num", String.valueOf(5100000 + ticket));
        }
        return 4;
    }

    ObjectNode detail(ObjectNode l, ObjectNode viewer) {
        int st = status(l), id = l.get("id").asInt();
        String uid = viewer == null ? "" : viewer.get("uid").asText();
        ArrayNode mineList = M.createArrayNode();
        ObjectNode sortInfo = M.createObjectNode();
        for (ObjectNode x : list(orders, x -> x.get("actid").asInt() == id)) {
            ArrayNode t = sortInfo.has(x.get("uid").asText()) ? (ArrayNode) sortInfo.get(x.get("uid").asText()) : sortInfo.putArray(x.get("uid").asText());
            for (int k = 0; k < x.get("nums").asInt(); k++) {
                t.add(o("id", String.valueOf(x.get("first").asInt() + k)));
                if (x.get("uid").asText().equals(uid)) mineList.add(o("id", String.valueOf(x.get("first").asInt() + k)));
            }
        }
        ObjectNode w = st == 4 ? byUid(l.get("winner").asText()) : null;
        boolean won = w != null && w.get("uid").asText().equals(uid), card = won && l.path("claimed").asInt() == 1 && l.get("deliver_method").asInt() == 3;
        ObjectNode d = o("amount", remaining(l), "max_num", l.get("max_num"), "ticket_num", l.path("ticket_num").asText(""),
                "award_usernickname", w == null ? "" : w.get("user_nickname").asText(), "award_userface2", w == null ? "" : w.get("face").asText(),
                "award_uid", w == null ? "" : w.get("uid").asText(), "award_time", l.path("award_time").asText(""), "finish_time", l.path("finished").asText(""),
                "card_id", card ? "C" + id : "", "card_content", card ? l.path("card_content").asText() : "", "card_remark", card ? l.path("card_remark").asText() : "",
                "money_back", "0", "claimed", l.path("claimed").asInt(), "address", l.has("address") ? l.get("address") : M.createObjectNode());
        return o("act_status", st, "_time", String.valueOf(System.currentTimeMillis() / 1000), "award_user_flag", won ? 0 : 1,
                "sort_awardInfo", sortInfo, "my_exchanged_list", mineList, "detail", d,
                "pdetail", o("apics", List.of(img("lot" + id), img("lot" + id + "_2")), "content_array", List.of(img("lotc" + id)),
                        "title", l.get("title"), "content", l.get("content"), "deliver_method", l.get("deliver_method").asText()));
    }

    // Validates a lottery join: [errorEnvelope] or [user, need51b, useIndiana]; check sends use_indiana as 0/1, exchange as the count.
    Object[] check(Req r, boolean exchange) {
        ObjectNode u = user(r), l = find(lottery, "id", r.get("id"));
        int nums = r.i("nums", 0);
        if (u == null) return new Object[]{err(20001, "请先登录")};
        if (l == null) return new Object[]{err(1, "活动不存在")};
        if (status(l) != 1) return new Object[]{err(2, "本期已结束")};
        if (nums <= 0 || nums > remaining(l)) return new Object[]{err(3, "剩余人次不足")};
        int ind = Math.min(Math.min(nums, u.get("duobaoquan").asInt()), exchange ? r.i("use_indiana", 0) : r.i("use_indiana", 0) == 1 ? nums : 0), need = nums - ind;
        if (u.get("b51").asInt() < need) return new Object[]{err(4, "51币余额不足")};
        return new Object[]{u, need, ind};
    }

    static void collect(JsonNode n, ArrayNode out) {
        if (n.isTextual()) out.add(n.asText());
        else n.elements().forEachRemaining(e -> collect(e, out));
    }

    // ---- chat store --------------------------------------------------------------------------------------------
    ObjectNode chatAdd(String uid, String text, int reply) {
        ArrayNode a = chat.has(uid) ? (ArrayNode) chat.get(uid) : chat.putArray(uid);
        ObjectNode m = o("message", text, "time", now(), "is_reply", reply, "type", reply == 1 ? 0 : 1);
        a.add(m);
        return m;
    }

    ObjectNode chatNote(String text) { return o("message", text, "time", now(), "is_reply", 1, "type", 2); }

    String chatReply(String text) {
        Iterator<Map.Entry<String, JsonNode>> it = chatText.get("keywords").fields();
        while (it.hasNext()) {
            Map.Entry<String, JsonNode> e = it.next();
            if (text.contains(e.getKey())) return e.getValue().asText();
        }
        return String.format(chatText.get("reply").asText(), text);
    }

    // Replies newer than the client's last one; the first login gets the welcome line.
    List<ObjectNode> chatSince(String uid, String last) {
        if (!chat.has(uid)) chatAdd(uid, chatText.get("welcome").asText(), 1);
        return list((ArrayNode) chat.get(uid), m -> m.get("is_reply").asInt() == 1 && m.get("time").asText().compareTo(last) > 0);
    }

    // ---- files -------------------------------------------------------------------------------------------------
    static Out file(int size, int salt, Req r) {
        // The bytes served are not a real APK but are generated from offset and salt: byte i is
        // i*31 + salt + i/256, truncated to a byte. Each request therefore gives the same bytes
        // for the same offsets. For example, size 65536 with Range bytes=-100 serves offsets 65436
        // to 65535 with status 206.
        int from = 0, to = size - 1, status = 200;
        if (r.range != null && r.range.startsWith("bytes=")) {
            String[] ft = r.range.substring(6).split("-", 2);
            from = ft[0].isEmpty() ? Math.max(0, size - Integer.parseInt(ft[1])) : Integer.parseInt(ft[0]);
            if (!ft[0].isEmpty() && ft.length > 1 && !ft[1].isEmpty()) to = Math.min(to, Integer.parseInt(ft[1]));
            if (from > to) return new Out(416, "text/plain", new byte[0], Map.of("Content-Range", "bytes */" + size));
            status = 206;
        }
        byte[] b = new byte[to - from + 1];
        for (int i = 0; i < b.length; i++) b[i] = (byte) ((from + i) * 31 + salt + ((from + i) >> 8));
        Map<String, String> h = new HashMap<>(Map.of("Accept-Ranges", "bytes"));
        if (status == 206) h.put("Content-Range", "bytes " + from + "-" + to + "/" + size);
        return new Out(status, "application/vnd.android.package-archive", b, h);
    }

    Out image(Req r) throws Exception {
        String name = r.seg.get(0).replaceAll("\\.png$", "");
        byte[] b = uploads.get(name);
        if (b == null) b = images.get(name);
        // A name with no upload gets a generated 64x64 checkerboard of 16-pixel squares, in white
        // and a hue taken from the name's hash, rather than a stored picture. The result is cached
        // in images. The type is image/jpeg only when the data starts with 0xff.
        if (b == null) {
            BufferedImage im = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int c = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) im.setRGB(x, y, (x / 16 + y / 16) % 2 == 0 ? c : 0xffffff);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(im, "png", out);
            images.put(name, b = out.toByteArray());
        }
        return new Out(200, b.length > 3 && b[0] == (byte) 0xff ? "image/jpeg" : "image/png", b, Map.of());
    }
}
