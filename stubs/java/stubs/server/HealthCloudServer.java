package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's servers (api.healthcloud.example, api.vendor.example and
 * api.healthapp.example), which can't be had here: an HTTP server on 127.0.0.1 that answers the
 * paths under /api/ that the app's Retrofit interfaces and request entities name, in the
 * NetResponseEntity envelope {"code":0,"message":...,"data":...} (40101 = access token expired),
 * keeping everything in memory while it runs; the app's placeholder videos (src/main/res/raw) are
 * served at /video/. Started in-process with {@link #start(int)} /
 * {@link #stop()}, or from the command line: {@code java -cp ... stubs.server.HealthCloudServer <port>}.
 */
public final class HealthCloudServer {

    static final int OK = 0;
    static final int TOKEN_EXPIRED = 40101;
    static final int BAD_REQUEST = 40001;
    static final int NOT_FOUND = 40401;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static HealthCloudServer running;

    final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;

    /** A failed call: its code and message go into the envelope. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A reply sent as it is, without the envelope (file downloads, bare strings). */
    static final class Raw {
        final byte[] bytes;
        final String contentType;

        Raw(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static final class Route {
        final boolean needsToken;
        final Handler handler;

        Route(boolean needsToken, Handler handler) {
            this.needsToken = needsToken;
            this.handler = handler;
        }
    }

    /** One request: its query (and form) parameters, its JSON body or uploaded file, its account. */
    static final class Call {
        final Map<String, List<String>> query = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        JsonElement json;
        byte[] file;
        Store.Account account;

        String q(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        String need(String name) {
            String value = q(name);
            if (value == null || value.isEmpty()) {
                throw new Fail(BAD_REQUEST, name + " is missing");
            }
            return value;
        }

        long longQ(String name, long otherwise) {
            String value = q(name);
            return value == null || value.isEmpty() ? otherwise : Long.parseLong(value);
        }

        int intQ(String name, int otherwise) {
            return (int) longQ(name, otherwise);
        }

        List<String> all(String name) {
            List<String> values = query.get(name);
            return values == null ? new ArrayList<>() : values;
        }

        /** A body field under any of the given names, case ignored; null when absent. */
        String b(String... names) {
            JsonElement e = Store.field(body, names);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String needB(String... names) {
            String value = b(names);
            if (value == null || value.isEmpty()) {
                throw new Fail(BAD_REQUEST, names[0] + " is missing");
            }
            return value;
        }
    }

    /** Starts the one in-process server on 127.0.0.1 (0 = any free port) and returns its port. */
    public static synchronized int start(int port) throws IOException {
        if (running == null) {
            HealthCloudServer server = new HealthCloudServer();
            server.listen(port);
            running = server;
        }
        return running.http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** The address to give the app's server setting, e.g. http://127.0.0.1:8089/ */
    public static synchronized String baseUrl() {
        return "http://127.0.0.1:" + server().http.getAddress().getPort() + "/";
    }

    /** The last SMS code sent to this phone number (also written to the log); null if none. */
    public static String smsCode(String phone) {
        return server().store.smsCode(phone);
    }

    /** Makes this access token expired: the next call with it gets code 40101. */
    public static void expireToken(String accessToken) {
        server().store.expireToken(accessToken);
    }

    /** Makes every access token issued so far expired. */
    public static void expireAllTokens() {
        server().store.expireAllTokens();
    }

    /** Sets one setting (appUrl, version, questionnaireUrl...) that Others/GetAppConfig answers for the key. */
    public static void setAppConfig(String key, String name, String value) {
        server().store.setConfig(key, name, value);
    }

    /**
     * Keeps steps that the account's bracelet counted from startTime to endTime, as its upload
     * (which nothing here makes: the bracelet is a device) would; Step/GetStepDetail reads them.
     */
    public static void addSteps(String accountGuid, long startTime, long endTime, int stepCount) {
        JsonObject step = new JsonObject();
        step.addProperty("measureTime", startTime);
        step.addProperty("startTime", startTime);
        step.addProperty("endTime", endTime);
        step.addProperty("stepCount", stepCount);
        server().store.byGuid(accountGuid).table("step").put(Store.newId(), step);
    }

    /** Keeps a file as upload/file does; it is served at api/download/img?fileId= the id returned. */
    public static String putFile(byte[] bytes) {
        return server().store.saveFile(bytes);
    }

    /** The address on this server of one of the app's placeholder videos (src/main/res/raw/name.mp4). */
    static String video(String name) {
        return baseUrl() + "video/" + name + ".mp4";
    }

    private static synchronized HealthCloudServer server() {
        if (running == null) {
            throw new IllegalStateException("HealthCloudServer is not started");
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        log("listening on http://127.0.0.1:" + port + "/ (stop with Ctrl-C)");
    }

    static void log(String line) {
        System.out.println("[HealthCloudServer] " + line);
    }

    private void listen(int port) throws IOException {
        Routes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "HealthCloudServer");
            thread.setDaemon(true);
            return thread;
        }));
        http.createContext("/", this::serve);
        http.createContext("/video/", HealthCloudServer::serveVideo);
        http.start();
    }

    void on(String method, String path, boolean needsToken, Handler handler) {
        routes.put(method + " /api/" + path, new Route(needsToken, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Route route = routes.get(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            if (route == null) {
                send(exchange, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = read(exchange);
            Object reply;
            try {
                if (route.needsToken) {
                    call.account = store.accountOfToken(token(exchange));
                }
                Object data = route.handler.handle(call);
                reply = data instanceof Raw ? data : envelope(OK, "ok", data);
            } catch (Fail fail) {
                reply = envelope(fail.code, fail.getMessage(), null);
            } catch (RuntimeException bad) {
                reply = envelope(BAD_REQUEST, String.valueOf(bad.getMessage()), null);
            }
            if (reply instanceof Raw) {
                send(exchange, 200, ((Raw) reply).contentType, ((Raw) reply).bytes);
            } else {
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson((JsonElement) reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            log("failed: " + e);
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * GET video/name.mp4: the app's placeholder video of that name, read from src/main/res/raw; an
     * acupoint's (acupoint_id.mp4) is video_finetuning.
     */
    private static void serveVideo(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/video/".length());
        Path file = Paths.get("src/main/res/raw", name.startsWith("acupoint_") ? "video_finetuning.mp4" : name);
        if (!name.matches("[a-z0-9_]+\\.mp4") || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "no such video".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "video/mp4", Files.readAllBytes(file));
    }

    private static JsonObject envelope(int code, String message, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("data", GSON.toJsonTree(data));
        return reply;
    }

    /** The access token from the Authorization header (with or without "Bearer ") or a token header. */
    private static String token(HttpExchange exchange) {
        String value = exchange.getRequestHeaders().getFirst("Authorization");
        if (value == null) {
            value = exchange.getRequestHeaders().getFirst("token");
        }
        if (value == null) {
            value = exchange.getRequestHeaders().getFirst("accessToken");
        }
        if (value != null && value.regionMatches(true, 0, "Bearer ", 0, 7)) {
            value = value.substring(7);
        }
        return value == null ? null : value.trim();
    }

    private static Call read(HttpExchange exchange) throws IOException {
        Call call = new Call();
        parseForm(exchange.getRequestURI().getRawQuery(), call.query);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0) {
            return call;
        }
        if (type != null && type.startsWith("multipart/form-data")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), call);
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), call.query);
        } else {
            call.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (call.json.isJsonObject()) {
                call.body = call.json.getAsJsonObject();
            }
        }
        return call;
    }

    private static void parseForm(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    /** Takes the first part of a multipart body that carries a file name (or else the first part). */
    private static void readMultipart(byte[] body, String boundary, Call call) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(delimiter)) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headersEnd);
            String content = part.substring(headersEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            int name = headers.indexOf("filename=\"");
            if (name >= 0 || call.file == null) {
                call.file = content.getBytes(StandardCharsets.ISO_8859_1);
                if (name >= 0) {
                    return;
                }
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
