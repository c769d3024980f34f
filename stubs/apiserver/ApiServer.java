// Stand-in for the app's API server and file server, which can't be had here. A small working
// replacement on the JDK's com.sun.net.httpserver: it keeps everything in memory (Store) and
// answers each path the app's request classes post to, in the shape of their response classes.
// The handlers live in the *Api classes beside this file, one per domain.
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * The HTTP side: JSON in and out, the dispatch table (path to handler), the token check and
 * the paging helper. Start it with {@link #start()} (free loopback port) or {@link #startForApp()}
 * (also points the app at it through the system properties zbmm.api.url and zbmm.file.url).
 */
public final class ApiServer {

    public static final String API_PREFIX = "/zbmm-api";
    public static final String FILE_PREFIX = "/Sfile";

    /** Status codes as ZbmmHttpJsonRequest reads them. */
    public static final String OK = "0";
    public static final String NO_DATA = "10010_002";
    public static final String TOKEN_INVALID = "10010_004";
    public static final String VIP_ERROR = "10010_013";
    public static final String FAIL = "1";

    /** How a path treats the caller's userId/ssid. */
    public enum Auth {
        /** userId/ssid are not looked at. */
        NONE,
        /** A guest may call it; a token that is sent must be one this server handed out. */
        OPEN,
        /** Only a logged-in user may call it. */
        USER
    }

    /** One path's work: returns the data (wrapped as {status:"0",data:...}), a whole answer (answer()), or null. */
    interface Handler {
        Object handle(Req req);
    }

    private static final class Route {
        final Auth auth;
        final Handler handler;

        Route(Auth auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** Check codes handed out by any server in this JVM, by phone (SMS can't be had). */
    private static final Map<String, String> LAST_CODES = new ConcurrentHashMap<>();

    private final Map<String, Route> routes = new TreeMap<>();
    private final Store store;
    private HttpServer http;
    private ExecutorService executor;

    public ApiServer() {
        this(new Store());
    }

    public ApiServer(Store store) {
        this.store = store;
        AccountApi.register(this);
        HomeApi.register(this);
        ShareApi.register(this);
        RecruitApi.register(this);
        CustomJobApi.register(this);
        GroupApi.register(this);
        FriendApi.register(this);
        WalletApi.register(this);
        VipApi.register(this);
        EvaluateApi.register(this);
        TrainingApi.register(this);
        MiscApi.register(this);
    }

    // ---------------------------------------------------------------- start / stop

    /** Starts a server on a free loopback port. */
    public static ApiServer start() {
        return start(0);
    }

    /** Starts a server on the given loopback port (0: a free one). */
    public static ApiServer start(int port) {
        ApiServer server = new ApiServer();
        server.listen(port);
        return server;
    }

    /** Starts a server on a free loopback port and sets zbmm.api.url and zbmm.file.url to it. */
    public static ApiServer startForApp() {
        ApiServer server = start();
        System.setProperty("zbmm.api.url", server.apiUrl());
        System.setProperty("zbmm.file.url", server.fileUrl());
        return server;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ApiServer server = start(port);
        System.out.println("zbmm.api.url=" + server.apiUrl());
        System.out.println("zbmm.file.url=" + server.fileUrl());
    }

    private void listen(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
        http.createContext(API_PREFIX + "/", this::serveApi);
        http.createContext(FILE_PREFIX + "/", this::serveFile);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.start();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + port() + API_PREFIX;
    }

    public String fileUrl() {
        return "http://127.0.0.1:" + port() + FILE_PREFIX;
    }

    /** What the server holds (read it only). */
    public Store store() {
        return store;
    }

    /** The paths this server answers. */
    public List<String> paths() {
        return new ArrayList<>(routes.keySet());
    }

    /** The last check code sent to this phone by the send-code path, or null. */
    public static String lastCheckCode(String phone) {
        return phone == null ? null : LAST_CODES.get(phone.trim());
    }

    static void rememberCheckCode(String phone, String code) {
        LAST_CODES.put(phone, code);
    }

    // ---------------------------------------------------------------- dispatch

    /** Registers a path (as GetApiPath() gives it, without /zbmm-api). */
    void on(String path, Auth auth, Handler handler) {
        if (routes.put(path, new Route(auth, handler)) != null) {
            throw new IllegalStateException("path registered twice: " + path);
        }
    }

    private void serveApi(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(API_PREFIX.length());
        Route route = routes.get(path);
        byte[] in = readAll(ex.getRequestBody());
        if (route == null) {
            System.err.println("[apiserver] no such path: " + path);
            send(ex, 404, answer(FAIL, "no such path: " + path, null));
            return;
        }
        JSONObject answer;
        try {
            JSONObject body = in.length == 0 ? new JSONObject() : JSON.parseObject(new String(in, StandardCharsets.UTF_8));
            if (body == null) {
                body = new JSONObject();
            }
            synchronized (store) {
                Req req = new Req(this, store, path, body, caller(route.auth, body));
                answer = wrap(route.handler.handle(req));
            }
        } catch (Req.Fail f) {
            answer = answer(f.status, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = answer("500", "服务器错误: " + e, null);
        }
        send(ex, 200, answer);
    }

    /** The token check: finds the logged-in caller, or answers 10010_004. */
    private Store.User caller(Auth auth, JSONObject body) {
        if (auth == Auth.NONE) {
            return null;
        }
        String ssid = Req.clean(body.getString("ssid"));
        if (ssid == null) {
            if (auth == Auth.USER) {
                throw new Req.Fail(TOKEN_INVALID, "请先登录");
            }
            return null;
        }
        Store.User user = store.userBySession(ssid);
        // Only the token counts: some requests send another user's id as userId (the friend
        // confirmation sends the applicant's), so the caller is whoever the token belongs to.
        if (user == null) {
            throw new Req.Fail(TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return user;
    }

    /** A whole answer ({status, msg, data}), as opposed to the data a handler returns. */
    static final class Answer extends JSONObject {
        Answer() {
            super(true);
        }
    }

    private static JSONObject wrap(Object result) {
        if (result instanceof Answer) {
            return (JSONObject) result;
        }
        return answer(OK, "", result);
    }

    static JSONObject answer(String status, String msg, Object data) {
        JSONObject o = new Answer();
        o.put("status", status);
        o.put("msg", msg == null ? "" : msg);
        if (data != null) {
            o.put("data", data);
        }
        return o;
    }

    // ---------------------------------------------------------------- paging

    /**
     * One page of a list, as the app's page models hold it: currentpage, pageTime, totalnum,
     * totalpage and info. The request's currentpage counts the pages already given (0 for the
     * first) and currentnum is the page size. The answer's currentpage is the number of the page
     * given counting from 1, which the app sends back to get the next one and compares with
     * totalpage to know whether more remain. An empty page answers 10010_002.
     */
    static <T> JSONObject page(Req r, List<T> items, Function<T, Object> toJson) {
        return page(r, items, toJson, false);
    }

    /**
     * The same page, but its currentpage is the page's own index counting from 0 (the personal
     * share page compares currentpage + 1 with totalpage).
     */
    static <T> JSONObject pageAt(Req r, List<T> items, Function<T, Object> toJson) {
        return page(r, items, toJson, true);
    }

    private static <T> JSONObject page(Req r, List<T> items, Function<T, Object> toJson, boolean index) {
        int size = r.intOf("currentnum", 15);
        if (size <= 0) {
            size = 15;
        }
        int given = Math.max(0, r.intOf("currentpage", 0));
        int total = items.size();
        int from = given * size;
        if (from >= total) {
            throw new Req.Fail(NO_DATA, "暂无数据");
        }
        List<Object> info = new ArrayList<>();
        for (T item : items.subList(from, Math.min(total, from + size))) {
            info.add(toJson.apply(item));
        }
        JSONObject o = new JSONObject(true);
        o.put("currentpage", index ? given : given + 1);
        o.put("pageTime", r.str("pageTime") != null ? r.str("pageTime") : Store.now());
        o.put("totalnum", total);
        o.put("totalpage", (total + size - 1) / size);
        o.put("info", info);
        return o;
    }

    static <T> List<Object> all(List<T> items, Function<T, Object> toJson) {
        List<Object> out = new ArrayList<>();
        for (T item : items) {
            out.add(toJson.apply(item));
        }
        return out;
    }

    // ---------------------------------------------------------------- files

    private void serveFile(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(FILE_PREFIX.length());
        byte[] in = readAll(ex.getRequestBody());
        if ("POST".equals(ex.getRequestMethod()) && "/mobi/file/upload".equals(path)) {
            JSONObject answer;
            try {
                JSONObject body = JSON.parseObject(new String(in, StandardCharsets.UTF_8));
                String name;
                synchronized (store) {
                    name = store.saveFile(body.getString("fileSuffix"), body.getString("base64File"), body.getString("fileUsage"));
                }
                answer = answer(OK, "", null);
                answer.put("fpath", fileUrl() + "/files/" + name);
            } catch (RuntimeException e) {
                answer = answer(FAIL, "上传失败: " + e, null);
            }
            send(ex, 200, answer);
            return;
        }
        if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/sample/") && path.endsWith(".png")) {
            byte[] png = samplePicture(path);
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, png.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(png);
            }
            return;
        }
        if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/page/push/")) {
            Store.Push p;
            synchronized (store) {
                p = Store.find(store.pushes, x -> x.id.equals(path.substring("/page/push/".length())));
            }
            byte[] page = (p == null ? "<p>消息不存在</p>" : "<html><head><meta charset=\"utf-8\"></head><body><h3>"
                    + html(p.title) + "</h3><p>" + html(p.content) + "</p><p>" + Store.time(p.time) + "</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(p == null ? 404 : 200, page.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(page);
            }
            return;
        }
        Store.StoredFile file = path.startsWith("/files/") ? store.file(path.substring("/files/".length())) : null;
        if (!"GET".equals(ex.getRequestMethod()) || file == null) {
            byte[] none = "not found".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(404, none.length);
            ex.getResponseBody().write(none);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", file.contentType());
        ex.sendResponseHeaders(200, file.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(file.bytes);
        }
    }

    private static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The server's own sample pictures (banners, covers): one plain colour each, from the name. */
    private static byte[] samplePicture(String path) throws IOException {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 160, 90);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- io

    private static void send(HttpExchange ex, int code, JSONObject answer) throws IOException {
        // An answer that holds "data" as null on purpose sends it as null (an app field's empty default is then cleared).
        byte[] out = (answer.containsKey("data") && answer.get("data") == null
                ? JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect, SerializerFeature.WriteMapNullValue)
                : JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

}
