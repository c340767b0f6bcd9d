// Stand-in for the app's backend server (ApplicationValues.URL / WORKURL): a small HTTP server on 127.0.0.1
// answering every path the app calls from the in-memory State seeded by stubs/backend/seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One request: the path after /api/ (or after / outside api/), its form fields and uploaded files. */
    public static class Req {
        public final String key;
        public final Map<String, List<String>> fields = new LinkedHashMap<>();
        public final List<State.Upload> files = new ArrayList<>();

        Req(String key) {
            this.key = key;
        }

        public String f(String name) {
            List<String> v = fields.get(name);
            return v == null || v.isEmpty() || v.get(0) == null ? "" : v.get(0).trim();
        }

        public int i(String name) {
            try {
                return Integer.parseInt(f(name));
            } catch (NumberFormatException e) {
                return -1;
            }
        }
    }

    interface Route {
        Object handle(Req q);
    }

    interface UserRoute {
        Object handle(Req q, State.User u);
    }

    final State state;
    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        state = State.load(System.getProperty("backend.seed", "stubs/backend/seed.json"), workUrl());
        LoginRoutes.add(this);
        HomeRoutes.add(this);
        ProblemRoutes.add(this);
        OrderRoutes.add(this);
        MemberRoutes.add(this);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public String workUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public State state() {
        return state;
    }

    /** The SMS code last made for a phone, as the log shows it. */
    public String lastCode(String phone) {
        synchronized (state) {
            return state.lastCodes.get(phone);
        }
    }

    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8080"));
        System.out.println(start(port).url());
    }

    void on(String key, Route r) {
        routes.put(key, r);
    }

    /** A route that needs the login: a missing or unknown token answers code 99. */
    void auth(String key, UserRoute r) {
        routes.put(key, q -> {
            State.User u = state.tokens.get(q.f("token"));
            return u == null ? reply(99, "登录已失效，请重新登录", null) : r.handle(q, u);
        });
    }

    static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> r = m("code", code, "msg", msg);
        if (data != null) r.put("data", data);
        return r;
    }

    static Map<String, Object> data(Object data) {
        return reply(200, "成功", data);
    }

    static Map<String, Object> done(String msg) {
        return reply(200, msg, null);
    }

    static Map<String, Object> fail(String msg) {
        return reply(400, msg, null);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static <T> List<Object> map(List<T> list, Function<T, Object> f) {
        return list.stream().map(f).collect(Collectors.toList());
    }

    /** The page of a list asked by the "page" (first page 0 or 1) and "limit" fields. */
    static <T> List<T> page(List<T> all, Req q, int limit) {
        int size = q.i("limit") > 0 ? q.i("limit") : limit;
        int from = Math.min(all.size(), Math.max(q.i("page") - 1, 0) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** A bean as a JSON object without the keys the reply does not carry. */
    static JsonObject tree(Object bean, String... drop) {
        JsonObject o = GSON.toJsonTree(bean).getAsJsonObject();
        for (String k : drop) o.remove(k);
        return o;
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] out;
        String type = "application/json;charset=utf-8";
        int status = 200;
        synchronized (state) {
            if (path.startsWith("/upload/")) {
                out = file(path.substring("/upload/".length()));
                type = "image/png";
                if (out == null) {
                    out = new byte[0];
                    status = 404;
                }
            } else {
                String key = path.substring(1);
                if (key.startsWith("api/")) key = key.substring(4);
                Req q = new Req(key);
                form(q, ex.getRequestURI().getRawQuery());
                String ct = ex.getRequestHeaders().getFirst("Content-Type");
                if (ct != null && ct.startsWith("multipart/form-data")) multipart(q, body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
                else form(q, new String(body, StandardCharsets.UTF_8));
                Route r = routes.get(key);
                Object res;
                try {
                    res = r == null ? reply(404, "接口不存在：" + key, null) : r.handle(q);
                } catch (RuntimeException e) {
                    res = reply(500, "服务器错误：" + e, null);
                }
                if (res instanceof String) type = "text/html;charset=utf-8";
                out = (res instanceof String ? (String) res : GSON.toJson(res)).getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }

    private static void form(Req q, String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            add(q, dec(pair.substring(0, eq)), dec(pair.substring(eq + 1)));
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void add(Req q, String name, String value) {
        q.fields.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private void multipart(Req q, byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (filename == null) add(q, name, new String(content, StandardCharsets.UTF_8));
            else q.files.add(state.store(name, filename, content));
            pos = next;
        }
    }

    private static String attr(String head, String name) {
        Matcher m = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** An uploaded file, or a plain coloured picture for an image the seed names. */
    private byte[] file(String name) throws IOException {
        State.Upload u = state.files.get(name);
        if (u != null) return u.bytes;
        if (!name.endsWith(".png") || !state.seedText.contains("/upload/" + name + "\"")) return null;
        BufferedImage img = new BufferedImage(360, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x808080 | (name.hashCode() & 0x7f7f7f)));
        g.fillRect(0, 0, 360, 240);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
