// Stand-in for the app's server, which can't be had: a small HTTP server on the JDK's
// com.sun.net.httpserver that reads its data from data.json beside it, answers the API that
// com.sylario.data.remote.ApiService calls, and keeps what the app posts in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public final class BackendServer {

    /** The data file: the system property "easyplex.server.data", else stubs/server/data.json. */
    public static final String DATA = System.getProperty("easyplex.server.data", "stubs/server/data.json");

    /** Answers one request; the path's parts are handed over without the route's own. */
    interface Route {
        Object answer(HttpExchange exchange, String[] parts) throws IOException;
    }

    /** While set, every request is answered 503, as by a server that is down. */
    public volatile boolean unavailable;

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    public final JsonObject data;

    private BackendServer(int port, Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        route("GET /api/settings", (exchange, parts) -> data.get("settings"));
        route("GET /api/home", (exchange, parts) -> home());
        route("GET /api/media", (exchange, parts) -> parts.length == 1 ? mediaById(parts[0]) : null);
        route("GET /api/series", (exchange, parts) -> parts.length == 1 ? mediaById(parts[0], "serie") : null);
        route("GET /api/animes", (exchange, parts) -> parts.length == 1 ? mediaById(parts[0], "anime") : null);
        route("POST /api/login", (exchange, parts) -> login(form(exchange)));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        // Downloads: files of real bytes.
        http.createContext("/files/", this::serveFile);
        http.start();
    }

    /** Starts the server on the given port (0 takes a free one). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, Paths.get(DATA));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void route(String methodAndPath, Route route) {
        routes.put(methodAndPath, route);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String key = exchange.getRequestMethod() + " " + path;
        Route route = null;
        String[] parts = new String[0];
        // The longest matching route answers, so "GET /api/media/list" wins over "GET /api/media".
        String matched = "";
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            if ((key.equals(entry.getKey()) || key.startsWith(entry.getKey() + "/"))
                    && entry.getKey().length() > matched.length()) {
                matched = entry.getKey();
                route = entry.getValue();
                String rest = key.substring(entry.getKey().length());
                parts = rest.isEmpty() ? new String[0] : rest.substring(1).split("/");
            }
        }
        Object body;
        int status = 200;
        if (unavailable) {
            route = (e, p) -> null;
            status = 503;
        }
        try {
            body = route == null ? null : route.answer(exchange, parts);
        } catch (RuntimeException e) {
            body = null;
        }
        if (body instanceof Refusal) {
            status = ((Refusal) body).status;
            body = error(((Refusal) body).message);
        }
        if (body == null) {
            status = status == 200 ? 404 : status;
            body = error("Not found: " + key);
        }
        byte[] bytes = (body instanceof JsonElement ? body.toString() : gson.toJson(body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The home rows from the data file's media: latest titles (movies, series, animes, newest
     * release first), featured titles, the ten best rated and the series.
     */
    private JsonObject home() {
        List<JsonObject> titles = media("movie", "serie", "anime");
        JsonObject home = new JsonObject();
        home.add("mediaList2", list(titles.stream()
                .sorted(Comparator.comparing((JsonObject m) -> text(m, "releaseDate")).reversed())));
        home.add("mediaList4", list(titles.stream().filter(m -> m.has("featured") && m.get("featured").getAsInt() == 1)));
        home.add("topTen", list(titles.stream()
                .sorted(Comparator.comparingDouble((JsonObject m) -> m.get("voteAverage").getAsDouble()).reversed())
                .limit(10)));
        home.add("itemList", list(media("serie").stream()));
        return home;
    }

    /** An answer with an error status other than 404, such as 401 for a wrong password. */
    private static final class Refusal {
        final int status;
        final String message;

        Refusal(int status, String message) {
            this.status = status;
            this.message = message;
        }
    }

    /** Session tokens handed out at login, each with its user's id. */
    public final Map<String, String> sessions = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * Signs a user in: the data file's user with this email and password gets a new session
     * token, answered with the user (without the password); anything else is 401.
     */
    private Object login(Map<String, String> form) {
        String email = form.getOrDefault("email", "");
        String password = form.getOrDefault("password", "");
        if (data.has("users")) {
            for (JsonElement element : data.getAsJsonArray("users")) {
                JsonObject user = element.getAsJsonObject();
                if (email.equalsIgnoreCase(text(user, "email")) && !password.isEmpty()
                        && password.equals(text(user, "password"))) {
                    String token = java.util.UUID.randomUUID().toString();
                    sessions.put(token, text(user, "id"));
                    JsonObject shown = user.deepCopy();
                    shown.remove("password");
                    JsonObject answer = new JsonObject();
                    answer.addProperty("token", token);
                    answer.add("user", shown);
                    return answer;
                }
            }
        }
        return new Refusal(401, "Wrong email or password");
    }

    /** The request's url-encoded form fields. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(java.net.URLDecoder.decode(name, StandardCharsets.UTF_8),
                    java.net.URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** The data file's media item with this id and type, or null (404) when it holds none. */
    private JsonObject mediaById(String id, String type) {
        JsonObject item = mediaById(id);
        return item != null && type.equals(text(item, "type")) ? item : null;
    }

    /** The data file's media item with this id, or null (404) when it holds none. */
    private JsonObject mediaById(String id) {
        for (JsonElement element : data.getAsJsonArray("media")) {
            JsonObject item = element.getAsJsonObject();
            if (id.equals(text(item, "id"))) {
                return item;
            }
        }
        return null;
    }

    /** The data file's media of the given types, in file order. */
    private List<JsonObject> media(String... types) {
        List<String> wanted = Arrays.asList(types);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("media")) {
            JsonObject item = element.getAsJsonObject();
            if (wanted.contains(text(item, "type"))) {
                found.add(item);
            }
        }
        return found;
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsString() : "";
    }

    private static JsonArray list(Stream<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return error;
    }

    // ---- downloads ----

    /**
     * Serves GET /files/{name}: the data file's "files" entry of that name, its "size" bytes made
     * from its name, from the offset a "Range: bytes=N-" header asks (206), at its "rate" bytes
     * per second when it has one. Each file is sent on its own thread, so that a slow one holds up
     * no other request.
     */
    private void serveFile(HttpExchange exchange) {
        new Thread(() -> {
            try {
                sendFile(exchange);
            } catch (IOException e) {
                exchange.close();
            }
        }).start();
    }

    private void sendFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        JsonObject file = null;
        for (JsonElement element : data.has("files") ? data.getAsJsonArray("files") : new JsonArray()) {
            if (name.equals(text(element.getAsJsonObject(), "name"))) {
                file = element.getAsJsonObject();
            }
        }
        if (unavailable || file == null || !"GET".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(unavailable ? 503 : 404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = fileBytes(name, file.get("size").getAsInt());
        int rate = file.has("rate") ? file.get("rate").getAsInt() : 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = range != null && range.startsWith("bytes=") ? Integer.parseInt(range.substring(6, range.indexOf('-'))) : 0;
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".apk") ? "application/vnd.android.package-archive" : "video/mp4");
        if (from > 0) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
        }
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, bytes.length - from);
        try (OutputStream out = exchange.getResponseBody()) {
            for (int at = from; at < bytes.length; at += 16384) {
                out.write(bytes, at, Math.min(16384, bytes.length - at));
                out.flush();
                if (rate > 0) {
                    Thread.sleep(16384L * 1000 / rate);
                }
            }
        } catch (InterruptedException | IOException e) {
            // The client went away (a paused download).
        }
    }

    /** The bytes of the served file name: size bytes of a pattern made from the name. */
    public static byte[] fileBytes(String name, int size) {
        byte[] bytes = new byte[size];
        byte[] seed = name.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (seed[i % seed.length] + i / seed.length);
        }
        return bytes;
    }

    /** Runs the server by itself: the port is the first argument, 8080 by default. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in on http://127.0.0.1:" + server.port() + "/");
    }
}
