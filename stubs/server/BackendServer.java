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
        // Library and cast members: search, cast details, browsing by genre or network, history
        // removals and settings changes.
        route("GET /api/search", (exchange, parts) -> parts.length == 1 ? search(parts[0]) : null);
        route("GET /api/cast", (exchange, parts) -> castMember(parts));
        route("GET /api/browse", (exchange, parts) -> browse(exchange, parts));
        route("DELETE /api/history", (exchange, parts) -> parts.length == 2 ? removeHistory(exchange, parts[1]) : null);
        route("POST /api/settings/update", (exchange, parts) -> updateSetting(form(exchange)));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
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

    /** Titles per page of the paged lists (browsing by genre or network). */
    private static final int PAGE_SIZE = 2;

    /** The titles whose title holds the query, whatever the case. */
    private JsonObject search(String query) {
        String wanted = query.toLowerCase(java.util.Locale.ROOT);
        JsonObject answer = new JsonObject();
        answer.add("search", list(media("movie", "serie", "anime", "streaming").stream()
                .filter(m -> text(m, "title").toLowerCase(java.util.Locale.ROOT).contains(wanted))));
        return answer;
    }

    /** A cast member (id), their social ids (id/credits) or the titles they play in (id/filmography). */
    private Object castMember(String[] parts) {
        JsonObject cast = parts.length == 0 ? null : byId("casts", parts[0]);
        if (cast == null || parts.length > 2) {
            return null;
        }
        if (parts.length == 1) {
            return cast;
        }
        if (parts[1].equals("credits")) {
            JsonObject credits = new JsonObject();
            for (String name : new String[] {"id", "facebook_id", "instagram_id", "twitter_id"}) {
                if (cast.has(name)) {
                    credits.add(name, cast.get(name));
                }
            }
            return credits;
        }
        return parts[1].equals("filmography") ? titles(cast) : null;
    }

    /**
     * The genres (from the media's own) or the networks to browse by (kind), or one page of the
     * titles of one of them (kind/id, query "page", from 1).
     */
    private Object browse(HttpExchange exchange, String[] parts) {
        boolean genres = parts.length > 0 && parts[0].equals("genres");
        if (parts.length == 0 || !genres && !parts[0].equals("networks") || parts.length > 2) {
            return null;
        }
        if (parts.length == 1) {
            if (!genres) {
                return data.getAsJsonArray("networks");
            }
            Map<String, JsonElement> found = new LinkedHashMap<>();
            for (JsonObject item : media("movie", "serie", "anime")) {
                if (item.has("genres")) {
                    item.getAsJsonArray("genres").forEach(g -> found.putIfAbsent(text(g.getAsJsonObject(), "id"), g));
                }
            }
            JsonArray names = new JsonArray();
            found.values().forEach(names::add);
            return names;
        }
        JsonArray all;
        if (genres) {
            all = list(media("movie", "serie", "anime").stream().filter(m -> m.has("genres")
                    && java.util.stream.StreamSupport.stream(m.getAsJsonArray("genres").spliterator(), false)
                            .anyMatch(g -> parts[1].equals(text(g.getAsJsonObject(), "id")))));
        } else {
            JsonObject network = byId("networks", parts[1]);
            if (network == null) {
                return null;
            }
            all = titles(network);
        }
        int page = Math.max(1, Integer.parseInt(queryParameter(exchange, "page", "1")));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            items.add(all.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        return answer;
    }

    /** Each user's removals from the watch history ("guest" without a session), by title id. */
    public final Map<String, List<String>> historyRemovals = new java.util.concurrent.ConcurrentHashMap<>();

    private JsonObject removeHistory(HttpExchange exchange, String id) {
        historyRemovals.computeIfAbsent(user(exchange, null), k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(id);
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "Removed from history");
        return answer;
    }

    /** Each user's changed settings ("guest" without a session): key to value. */
    public final Map<String, Map<String, String>> userSettings = new java.util.concurrent.ConcurrentHashMap<>();

    private Object updateSetting(Map<String, String> form) {
        String key = form.get("key");
        if (key == null || key.isEmpty()) {
            return new Refusal(422, "No setting named");
        }
        userSettings.computeIfAbsent(user(null, form.get("token")), k -> new java.util.concurrent.ConcurrentHashMap<>())
                .put(key, form.getOrDefault("value", ""));
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "Setting updated");
        return answer;
    }

    /** The user of the request's session token (header or field), or "guest". */
    private String user(HttpExchange exchange, String token) {
        if (token == null && exchange != null) {
            String header = exchange.getRequestHeaders().getFirst("Authorization");
            token = header != null && header.startsWith("Bearer ") ? header.substring(7) : null;
        }
        String user = token == null ? null : sessions.get(token);
        return user == null ? "guest" : user;
    }

    /** The entry of the data file's list with this id, or null. */
    private JsonObject byId(String listName, String id) {
        if (data.has(listName)) {
            for (JsonElement element : data.getAsJsonArray(listName)) {
                if (id.equals(text(element.getAsJsonObject(), "id"))) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The media items whose ids the entry lists under "titles". */
    private JsonArray titles(JsonObject entry) {
        JsonArray found = new JsonArray();
        if (entry.has("titles")) {
            for (JsonElement id : entry.getAsJsonArray("titles")) {
                JsonObject item = mediaById(id.getAsString());
                if (item != null) {
                    found.add(item);
                }
            }
        }
        return found;
    }

    private static String queryParameter(HttpExchange exchange, String name, String fallback) {
        String query = exchange.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return fallback;
    }

    /** Runs the server by itself: the port is the first argument, 8080 by default. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in on http://127.0.0.1:" + server.port() + "/");
    }
}
