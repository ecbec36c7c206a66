// Stand-in for the app's back end (not a product server): a small in-memory HTTP server on the loopback that
// answers the paths the app's Apis, TransferApis, GDApis and ApiService call, computing each answer from what it
// is sent and what it holds. Started in-process by the tests and the start command; see README "Server stand-in".
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class Server {
    public static final Gson GSON = new GsonBuilder().create();
    private static HttpServer http;
    private static final Map<String, Handler> ROUTES = new ConcurrentHashMap<>();
    private static final AtomicLong IDS = new AtomicLong(1000);
    /** Requests being answered; published as the system property object "youe.server.busy" so a host can wait. */
    private static final java.util.concurrent.atomic.AtomicInteger BUSY = new java.util.concurrent.atomic.AtomicInteger();

    /** Answers one request: a value returned from ok()/fail()/as()/asFail()/raw() or a page. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free one) and returns its port. */
    public static synchronized int start(int port) {
        if (http != null) return http.getAddress().getPort();
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ROUTES.clear();
        Routes.registerAll();
        System.getProperties().put("youe.server.busy", BUSY);
        http.createContext("/", Server::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        log("listening on http://127.0.0.1:" + http.getAddress().getPort() + "/");
        return http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** Registers the handler of a path such as "api/getCode" (no leading slash). */
    public static void route(String path, Handler h) {
        if (ROUTES.putIfAbsent(path, h) != null) throw new IllegalStateException("two handlers for " + path);
    }

    public static void log(String s) {
        System.out.println("[server] " + s);
    }

    public static long nextId() {
        return IDS.incrementAndGet();
    }

    public static String now() {
        return time(System.currentTimeMillis());
    }

    public static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    // ---- answers ----
    public static Object ok(Object res) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ok", true);
        m.put("code", "200");
        m.put("message", "成功");
        m.put("res", res);
        return m;
    }

    public static Object fail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ok", false);
        m.put("code", "500");
        m.put("message", message);
        return m;
    }

    public static Object as(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "200");
        m.put("msg", "成功");
        m.put("data", data);
        return m;
    }

    public static Object asFail(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "500");
        m.put("msg", msg);
        return m;
    }

    /** A small record: an ordered map that Gson writes as a JSON object. */
    public static Map<String, Object> rec(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    public static final class Page {
        final String html;
        public Page(String html) { this.html = html; }
    }

    // ---- requests ----
    public static final class Req {
        public final String path;
        public final Map<String, String> f = new LinkedHashMap<>();
        public final String body;

        Req(String path, String query, String body, String type) {
            this.path = path;
            this.body = body;
            parse(query);
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(body);
            if (type != null && type.startsWith("multipart/form-data")) multipart(body, type);
        }

        private void parse(String q) {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int e = kv.indexOf('=');
                try {
                    String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8");
                    f.put(k, e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException ex) {
                    throw new IllegalStateException(ex);
                }
            }
        }

        private void multipart(String b, String type) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : b.split(java.util.regex.Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h);
                String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) f.put(name, "(file)");
                else f.put(name, part.substring(h + 4).replaceAll("\r\n$", ""));
            }
        }

        /** A field's value, or "" when absent. */
        public String p(String k) {
            String v = f.get(k);
            return v == null ? "" : v;
        }

        public boolean has(String k) {
            return f.get(k) != null && !f.get(k).isEmpty();
        }

        public int i(String k, int def) {
            try {
                return (int) Double.parseDouble(p(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double d(String k, double def) {
            try {
                return Double.parseDouble(p(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        BUSY.incrementAndGet();
        try {
            answer(ex);
        } finally {
            BUSY.decrementAndGet();
        }
    }

    private static void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            Req r = new Req(path, ex.getRequestURI().getRawQuery(), body, ex.getRequestHeaders().getFirst("Content-Type"));
            Handler h = ROUTES.get(path);
            Object res;
            if (h != null) {
                res = h.handle(r);
            } else if (path.endsWith(".html")) {
                res = new Page("<html><body><h3>" + path + "</h3></body></html>");
            } else if (path.matches(".+\\.(png|jpe?g)")) {
                res = picture(path);
            } else {
                status = 404;
                res = fail("没有这个接口: " + path);
            }
            log(ex.getRequestMethod() + " /" + path + " " + r.f);
            if (res instanceof byte[]) {
                type = "image/png";
                out = (byte[]) res;
            } else if (res instanceof Page) {
                type = "text/html; charset=utf-8";
                out = ((Page) res).html.getBytes(StandardCharsets.UTF_8);
            } else {
                out = GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            log("error on /" + path + ": " + e);
            out = GSON.toJson(fail("服务器错误: " + e.getMessage())).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A picture at a path the server names (adverts, guide pages): a small PNG in a colour of its own path. */
    private static byte[] picture(String path) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(96, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(new java.awt.Color(path.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 96, 64);
        g.dispose();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", b);
        return b.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    /** Copies a list (for answers built from stored records). */
    public static <T> List<T> list(Iterable<T> it) {
        List<T> l = new ArrayList<>();
        for (T t : it) l.add(t);
        return l;
    }
}
