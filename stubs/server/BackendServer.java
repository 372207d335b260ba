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
        route("GET /api/animes", (exchange, parts) -> parts.length == 1 ? mediaById(parts[0], "anime")
                : parts.length == 2 && parts[1].equals("comments") ? comments("animes", parts[0]) : null);
        route("POST /api/login", (exchange, parts) -> login(form(exchange)));
        // Anime and live streaming details (also the comments, ratings, reports and favourites
        // that every details screen posts)
        route("GET /api/resolve", (exchange, parts) -> resolve(exchange.getRequestURI().getQuery()));
        route("GET /api/animes/seasons", (exchange, parts) -> parts.length == 1 ? seasonById(parts[0]) : null);
        route("GET /api/streams", (exchange, parts) -> parts.length == 1 ? mediaById(parts[0], "streaming")
                : parts.length == 2 && parts[1].equals("comments") ? streamExtras(parts[0]) : null);
        route("POST /api/comments", (exchange, parts) -> parts.length == 2 ? addComment(exchange, parts[0], parts[1]) : null);
        route("DELETE /api/comments", (exchange, parts) -> parts.length == 1 ? deleteComment(exchange, parts[0]) : null);
        route("POST /api/ratings", (exchange, parts) -> parts.length == 2 ? addRating(exchange, parts[0], parts[1]) : null);
        route("POST /api/reports", (exchange, parts) -> addReport(exchange));
        route("GET /api/favorites", (exchange, parts) -> favoriteState(exchange, String.join("/", parts)));
        route("POST /api/favorites", (exchange, parts) -> setFavorite(exchange, String.join("/", parts), true));
        route("DELETE /api/favorites", (exchange, parts) -> setFavorite(exchange, String.join("/", parts), false));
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

    /** What the app posted: comments, ratings, reports; favourites by user ("user:kind/id"). */
    public final List<JsonObject> comments = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final List<JsonObject> ratings = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final List<JsonObject> reports = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final java.util.Set<String> favorites = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private final java.util.concurrent.atomic.AtomicInteger nextCommentId = new java.util.concurrent.atomic.AtomicInteger();

    /** The data file's user whose session token the request carries, or null. */
    private JsonObject user(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String token = header != null && header.startsWith("Bearer ") ? header.substring(7) : null;
        String query = exchange.getRequestURI().getQuery();
        if (token == null && query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("token=")) {
                    token = pair.substring(6);
                }
            }
        }
        String id = token == null ? null : sessions.get(token);
        if (id != null && data.has("users")) {
            for (JsonElement element : data.getAsJsonArray("users")) {
                if (id.equals(text(element.getAsJsonObject(), "id"))) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The season (or source) of an anime with this id, with its episodes. */
    private JsonObject seasonById(String id) {
        for (JsonObject anime : media("anime")) {
            if (anime.has("seasons")) {
                for (JsonElement season : anime.getAsJsonArray("seasons")) {
                    JsonObject found = season.getAsJsonObject();
                    if (id.equals(text(found, "sourceId")) || id.equals(text(found, "id"))) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The link resolver's service: the qualities a hosted link (query "url") stands for, as the
     * data file lists them beside the link; 404 for a link it does not know.
     */
    private JsonObject resolve(String query) {
        String url = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("url=")) {
                url = java.net.URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8);
            }
        }
        for (JsonObject anime : media("anime")) {
            for (JsonElement season : anime.has("seasons") ? anime.getAsJsonArray("seasons") : new JsonArray()) {
                for (JsonElement episode : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    JsonObject found = episode.getAsJsonObject();
                    for (JsonElement video : found.has("videos") ? found.getAsJsonArray("videos") : new JsonArray()) {
                        JsonObject link = video.getAsJsonObject();
                        if (link.has("qualities") && text(link, "link").equals(url)) {
                            JsonObject answer = new JsonObject();
                            answer.add("streams", link.get("qualities"));
                            return answer;
                        }
                    }
                }
            }
        }
        return null;
    }

    /** The comments posted on one title ("animes", "movies", "streams", "episodes"...). */
    private JsonObject comments(String kind, String id) {
        JsonObject answer = new JsonObject();
        answer.add("comments", list(comments.stream()
                .filter(c -> kind.equals(text(c, "kind")) && id.equals(text(c, "mediaId")))));
        return answer;
    }

    /** A channel's comments, with the other channels that share a genre with it as its related items. */
    private JsonObject streamExtras(String id) {
        JsonObject channel = mediaById(id, "streaming");
        if (channel == null) {
            return null;
        }
        List<String> genres = new ArrayList<>();
        if (channel.has("genres")) {
            channel.getAsJsonArray("genres").forEach(g -> genres.add(text(g.getAsJsonObject(), "name")));
        }
        JsonObject answer = comments("streams", id);
        answer.add("items", list(media("streaming").stream()
                .filter(m -> !id.equals(text(m, "id")) && m.has("genres"))
                .filter(m -> {
                    for (JsonElement g : m.getAsJsonArray("genres")) {
                        if (genres.contains(text(g.getAsJsonObject(), "name"))) {
                            return true;
                        }
                    }
                    return false;
                })));
        return answer;
    }

    /** Stores the signed-in user's comment on one title; 401 when signed out. */
    private Object addComment(HttpExchange exchange, String kind, String id) throws IOException {
        JsonObject user = user(exchange);
        String message = form(exchange).getOrDefault("comments_message", "");
        if (user == null) {
            return new Refusal(401, "Sign in to comment");
        }
        if (message.isEmpty()) {
            return new Refusal(422, "Empty comment");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", String.valueOf(nextCommentId.incrementAndGet()));
        comment.addProperty("kind", kind);
        comment.addProperty("mediaId", id);
        comment.addProperty("userId", text(user, "id"));
        comment.addProperty("userName", text(user, "name"));
        comment.addProperty("comment", message);
        comments.add(comment);
        return comment;
    }

    /** Deletes a comment; only its author may (403 for anyone else). */
    private Object deleteComment(HttpExchange exchange, String id) {
        JsonObject user = user(exchange);
        for (JsonObject comment : comments) {
            if (id.equals(text(comment, "id"))) {
                if (user == null || !text(user, "id").equals(text(comment, "userId"))) {
                    return new Refusal(403, "Not your comment");
                }
                comments.remove(comment);
                return error("Comment deleted");
            }
        }
        return null;
    }

    /** Stores the signed-in user's rating of a title, which becomes the title's rating. */
    private Object addRating(HttpExchange exchange, String type, String id) throws IOException {
        JsonObject user = user(exchange);
        JsonObject item = mediaById(id);
        String value = form(exchange).get("rating");
        if (user == null) {
            return new Refusal(401, "Sign in to rate");
        }
        if (item == null || value == null) {
            return null;
        }
        JsonObject rating = new JsonObject();
        rating.addProperty("type", type);
        rating.addProperty("mediaId", id);
        rating.addProperty("userId", text(user, "id"));
        rating.addProperty("rating", Double.parseDouble(value));
        ratings.add(rating);
        item.addProperty("rating", Double.parseDouble(value));
        return rating;
    }

    /** Stores a report (title and message) with its sender, when signed in. */
    private Object addReport(HttpExchange exchange) throws IOException {
        Map<String, String> fields = form(exchange);
        JsonObject report = new JsonObject();
        report.addProperty("title", fields.getOrDefault("title", ""));
        report.addProperty("message", fields.getOrDefault("message", ""));
        JsonObject user = user(exchange);
        report.addProperty("userId", user == null ? "" : text(user, "id"));
        if (report.get("message").getAsString().isEmpty()) {
            return new Refusal(422, "Empty report");
        }
        reports.add(report);
        return report;
    }

    /** Whether the signed-in user holds this favourite ("animes/5", "streams/6", "5"). */
    private Object favoriteState(HttpExchange exchange, String key) {
        JsonObject user = user(exchange);
        if (user == null) {
            return new Refusal(401, "Sign in first");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", favorites.contains(text(user, "id") + ":" + key) ? "1" : "0");
        return answer;
    }

    /** Adds or removes the signed-in user's favourite. */
    private Object setFavorite(HttpExchange exchange, String key, boolean add) {
        JsonObject user = user(exchange);
        if (user == null) {
            return new Refusal(401, "Sign in first");
        }
        if (add) {
            favorites.add(text(user, "id") + ":" + key);
        } else {
            favorites.remove(text(user, "id") + ":" + key);
        }
        return favoriteState(exchange, key);
    }

    /** Runs the server by itself: the port is the first argument, 8080 by default. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in on http://127.0.0.1:" + server.port() + "/");
    }
}
