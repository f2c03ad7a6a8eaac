/*
 * Stand-in for the app's backend server, which can't be had here: a small HTTP server on this
 * machine (127.0.0.1) that answers the app's endpoints from one JSON data file and keeps every
 * request it received. Not part of the app; the README's run command and the tests start it.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Data file: {"fallback": {...}, "routes": [{"method": "GET", "path": "/app-og/a/{id}/b",
 * "response": {...}}]}. A route matches on method and on path segments, where "{name}" matches any
 * one segment; the first match answers. A request that no route matches gets "fallback", which is
 * the app's own failure envelope, so the app shows its error path.
 */
public class StubServer {
    public static final String DEFAULT_DATA = "stubs/standin/server/data.json";

    /** One request as the server received it. */
    public static class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, List<String>> headers;
        public final String body;

        Request(String method, String path, String query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    private final JsonArray routes;
    private final JsonElement fallback;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private final List<JsonObject> answers = Collections.synchronizedList(new ArrayList<JsonObject>());
    private HttpServer server;

    public StubServer(File dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            JsonObject data = JsonParser.parseReader(reader).getAsJsonObject();
            routes = data.getAsJsonArray("routes");
            fallback = data.get("fallback");
        }
    }

    /** Starts on 127.0.0.1:port; port 0 takes a free one. Returns the base URL the app uses. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + port() + "/app-og/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * For tests: answers method + path (same pattern rules as the data file) with this reply,
     * ahead of the data file's routes, until {@link #clearAnswers()}.
     */
    public void answer(String method, String path, String responseJson) {
        JsonObject route = new JsonObject();
        route.addProperty("method", method);
        route.addProperty("path", path);
        route.add("response", JsonParser.parseString(responseJson));
        answers.add(0, route);
    }

    public void clearAnswers() {
        answers.clear();
    }

    /** For tests: forgets the requests received so far. */
    public void clearRequests() {
        requests.clear();
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Request request = new Request(method, path, exchange.getRequestURI().getRawQuery(),
                new LinkedHashMap<>(exchange.getRequestHeaders()), body);
        requests.add(request);
        // Binary bodies (uploads) are logged as dots, so the log stays text.
        System.out.println("[stand-in server] " + request.toString().replaceAll("[\\p{Cntrl}&&[^\n\r\t]]|\uFFFD", "."));
        JsonElement answer = find(method, path);
        byte[] out = new Gson().toJson(answer == null ? fallback : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The reply of the first route that fits: test answers first, then the data file's routes. */
    private JsonElement find(String method, String path) {
        synchronized (answers) {
            for (JsonObject route : answers) {
                if (fits(route, method, path)) {
                    return route.get("response");
                }
            }
        }
        for (JsonElement e : routes) {
            if (fits(e.getAsJsonObject(), method, path)) {
                return e.getAsJsonObject().get("response");
            }
        }
        return null;
    }

    private static boolean fits(JsonObject route, String method, String path) {
        return route.get("method").getAsString().equalsIgnoreCase(method)
                && matches(route.get("path").getAsString(), path);
    }

    static boolean matches(String pattern, String path) {
        String[] want = pattern.split("/");
        String[] got = path.split("/");
        if (want.length != got.length) {
            return false;
        }
        for (int i = 0; i < want.length; i++) {
            boolean param = want[i].startsWith("{") && want[i].endsWith("}");
            if (!param && !want[i].equals(got[i])) {
                return false;
            }
        }
        return true;
    }

    /** java standin.server.StubServer [port] [data.json] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File data = new File(args.length > 1 ? args[1] : DEFAULT_DATA);
        System.out.println("stand-in server at " + new StubServer(data).start(port));
    }
}
