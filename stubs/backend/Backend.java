package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend server (a service that can't be had here): a small HTTP server
 * on this machine that keeps its data in memory, seeded from stubs/backend/seed.json, and answers
 * the paths that the app's API interfaces call. Each group of paths registers itself in its own
 * *Routes class. Run it alone with: java backend.Backend [port].
 */
public final class Backend {
    public static final String SEED = "stubs/backend/seed.json";
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One request as the routes see it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> pathParams;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final String body;

        Call(String method, String path, Map<String, String> query, Map<String, String> pathParams, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.pathParams = pathParams;
            this.body = body;
        }

        /** The body as JSON. */
        public JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }

        /** The body as a url-encoded form. */
        public Map<String, String> form() {
            return parseQuery(body);
        }
    }

    /** Answers a call; the returned object goes out as JSON, a String as it is. */
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    private static final class Entry {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Route route;

        Entry(String method, String path, Route route) {
            this.method = method;
            this.route = route;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            pattern = Pattern.compile(regex.toString());
        }
    }

    private final HttpServer server;
    private final List<Entry> routes = new ArrayList<>();
    private JsonObject data;
    /** Every call served, as "METHOD path", oldest first. */
    public final List<String> log = new CopyOnWriteArrayList<>();

    private Backend(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        UserRoutes.register(this);
        PushRoutes.register(this);
        ProductRoutes.register(this);
        FileRoutes.register(this);
        CustomerRoutes.register(this);
        ProposalRoutes.register(this);
        FeedbackRoutes.register(this);
        server.start();
    }

    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend at " + backend.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Back to the seed data. */
    public synchronized void reset() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8)).getAsJsonObject();
        log.clear();
    }

    public JsonObject data() {
        return data;
    }

    public void stop() {
        server.stop(0);
    }

    public void on(String method, String path, Route route) {
        routes.add(new Entry(method, path, route));
    }

    /** The envelope of the newer APIs. */
    public static Map<String, Object> ok(Object payload) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("message", "");
        m.put("data", payload instanceof JsonElement ? payload : GSON.toJsonTree(payload));
        return m;
    }

    public static Map<String, Object> fail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 1);
        m.put("message", message);
        m.put("data", null);
        return m;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 404;
        String out = "{\"code\":404,\"message\":\"no such path\"}";
        synchronized (this) {
            log.add(method + " " + path);
            for (Entry e : routes) {
                Matcher m = e.pattern.matcher(path);
                if (!e.method.equals(method) || !m.matches()) continue;
                Map<String, String> params = new LinkedHashMap<>();
                for (int i = 0; i < e.names.size(); i++) params.put(e.names.get(i), m.group(i + 1));
                Call call = new Call(method, path, parseQuery(exchange.getRequestURI().getRawQuery()), params, body);
                exchange.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.get(0)));
                try {
                    Object result = e.route.handle(call);
                    out = result instanceof String ? (String) result : GSON.toJson(result);
                    status = 200;
                } catch (Exception ex) {
                    status = 500;
                    out = GSON.toJson(fail(String.valueOf(ex)));
                }
                break;
            }
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }
}
