// Stand-in for the app's own HTTP API server (com.talteto.common.net.service.*), which can't be had: a small
// in-memory server on a free loopback port, seeded from stubs/data/backend.json, that computes every answer from
// its state and the request and answers in the shape the app's ResponseDTO reads (code, message, results, total).
package host;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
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
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class Backend {
    private static Backend instance;

    private final HttpServer server;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Function<Request, Object>> endpoints = new HashMap<>();
    private final Map<String, String[]> failures = new HashMap<>();
    /** The server's data: each key a table (a JSON array of objects) or a value. */
    JsonObject state;

    /** The one server of this JVM (the app keeps its address once read), with its data seeded anew. */
    public static synchronized Backend start() {
        if (instance == null) {
            instance = new Backend();
        }
        instance.reset();
        return instance;
    }

    private Backend() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
        server.start();
        UserEndpoints.register(this);
        CourseEndpoints.register(this);
        AccountEndpoints.register(this);
        DetailEndpoints.register(this);
        PlayEndpoints.register(this);
        ExamEndpoints.register(this);
        RecordEndpoints.register(this);
        OrderEndpoints.register(this);
        PromotionEndpoints.register(this);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Seeds the data anew from stubs/data/backend.json, then the other *.json (their tables join those before). */
    public synchronized void reset() {
        state = new JsonObject();
        try (java.util.stream.Stream<java.nio.file.Path> files = Files.list(Paths.get("stubs/data"))) {
            for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files.sorted(java.util.Comparator.comparing(
                    (java.nio.file.Path file) -> !file.endsWith("backend.json")).thenComparing(java.util.Comparator.naturalOrder()))::iterator) {
                JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
                for (String key : data.keySet()) {
                    if (state.has(key) && state.get(key).isJsonArray()) {
                        state.getAsJsonArray(key).addAll(data.getAsJsonArray(key));
                    } else {
                        state.add(key, data.get(key));
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        failures.clear();
    }

    /** The next request to the path is answered with this error code and message. */
    public synchronized void failNext(String path, String code, String message) {
        failures.put(path, new String[]{code, message});
    }

    public synchronized JsonArray table(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        return state.getAsJsonArray(name);
    }

    /** The codes sent by sendMsgCode, by phone. */
    public synchronized JsonObject codes() {
        return object("codes");
    }

    /** The tokens given at login, with their user ids. */
    synchronized JsonObject tokens() {
        return object("tokens");
    }

    private JsonObject object(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonObject());
        }
        return state.getAsJsonObject(name);
    }

    void on(String path, Function<Request, Object> endpoint) {
        endpoints.put(path, endpoint);
    }

    /** The files the data names, by path ("files/x.png"); images not listed are a blank PNG. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** The query string of the latest request to each path. */
    public final Map<String, String> queries = new HashMap<>();
    private static final byte[] BLANK_PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8/5+hHgAHggJ/PchI7wAAAABJRU5ErkJggg==");

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        if (path.startsWith("files/")) {
            byte[] file = files.containsKey(path) ? files.get(path) : path.endsWith(".png") ? BLANK_PNG : null;
            exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            if (file != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(file);
                }
            }
            exchange.close();
            return;
        }
        Request request = new Request(exchange);
        JsonObject answer;
        synchronized (this) {
            queries.put(path, String.valueOf(exchange.getRequestURI().getRawQuery()));
            String[] failure = failures.remove(path);
            Function<Request, Object> endpoint = endpoints.get(path);
            if (failure != null) {
                answer = answer(failure[0], failure[1], null, 0);
            } else if (endpoint == null) {
                answer = answer("404", "没有这个接口: " + path, null, 0);
            } else {
                Object result;
                try {
                    result = endpoint.apply(request);
                } catch (Refused refused) {
                    result = refused;
                }
                if (path.startsWith("xmly/")) {
                    // the Ximalaya SDK's requests (CommonRequest) read the bare result
                    answer = gson.toJsonTree(result).getAsJsonObject();
                } else if (result instanceof Refused) {
                    answer = answer(((Refused) result).code, ((Refused) result).getMessage(), null, 0);
                } else if (result instanceof Page) {
                    answer = answer("200", "成功", ((Page) result).items, ((Page) result).total);
                } else {
                    answer = answer("200", "成功", gson.toJsonTree(result), 0);
                }
            }
        }
        // the files the data names ("files/...") are served here
        byte[] body = gson.toJson(answer).replace("\"files/", "\"" + url() + "files/").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject answer(String code, String message, JsonElement results, int total) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        answer.add("results", results);
        answer.addProperty("total", total);
        return answer;
    }

    /** One page of a table, "no" counting from 1, with the table's size as total. */
    static Page page(JsonArray rows, Request request) {
        int limit = request.intParam("limit", 10);
        int no = request.intParam("no", 1);
        JsonArray items = new JsonArray();
        for (int i = (no - 1) * limit; i < Math.min(rows.size(), no * limit); i++) {
            items.add(rows.get(i));
        }
        return new Page(items, rows.size());
    }

    static class Page {
        final JsonArray items;
        final int total;

        Page(JsonArray items, int total) {
            this.items = items;
            this.total = total;
        }
    }

    /** All the bytes of a stream. */
    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    /** An answer with an error code. */
    static class Refused extends RuntimeException {
        final String code;

        Refused(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The request's parameters (query, form and JSON body) and headers. */
    static class Request {
        final Map<String, String> params = new HashMap<>();
        final String token;
        String body = "";
        /** The body as sent (a multipart upload's bytes). */
        byte[] bytes;

        Request(HttpExchange exchange) throws IOException {
            token = exchange.getRequestHeaders().getFirst("token");
            parse(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                bytes = readAll(in);
                body = new String(bytes, StandardCharsets.UTF_8);
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(body);
            }
        }

        private void parse(String query) throws IOException {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        String param(String name) {
            return params.get(name);
        }

        int intParam(String name, int otherwise) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }
    }
}
