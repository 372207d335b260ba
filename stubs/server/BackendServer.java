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
        // Area home: the "see all" lists, the signed-in account, sign-out and suggestions.
        route("GET /api/media/list", (exchange, parts) -> parts.length == 1 ? mediaList(parts[0]) : null);
        route("GET /api/user", (exchange, parts) -> parts.length == 0 ? account(exchange) : null);
        route("POST /api/logout", (exchange, parts) -> logout(exchange));
        route("POST /api/suggest", (exchange, parts) -> suggest(form(exchange)));
        // Account and payments: registration, password mail, profile, devices, plans, subscriptions.
        route("POST /api/register", (exchange, parts) -> register(form(exchange)));
        route("POST /api/password/email", (exchange, parts) -> mail(userByEmail(form(exchange).get("email")), "reset"));
        route("GET /api/user/status", (exchange, parts) -> mail(user(exchange), "verify"));
        route("PUT /api/user", (exchange, parts) -> updateUser(user(exchange), form(exchange)));
        route("POST /api/user/avatar", (exchange, parts) -> updateAvatar(user(exchange), exchange));
        route("GET /api/user/devices", (exchange, parts) -> account(user(exchange)));
        route("DELETE /api/user/devices", (exchange, parts) -> deleteDevice(user(exchange), parts));
        route("GET /api/plans", (exchange, parts) -> plans());
        route("GET /api/payments/config", (exchange, parts) -> paymentConfig("paypalClientId"));
        route("GET /api/payments/stripe", (exchange, parts) -> paymentConfig("stripePublishableKey"));
        route("POST /api/subscription/stripe", (exchange, parts) -> subscribe(user(exchange), form(exchange), "stripe"));
        route("GET /api/subscription/status", (exchange, parts) -> subscriptionStatus(user(exchange)));
        route("GET /api/subscription/stripe/status", (exchange, parts) -> subscriptionStatus(user(exchange)));
        route("POST /api/subscription/expired", (exchange, parts) -> endSubscription(user(exchange)));
        route("POST /api/subscription/end", (exchange, parts) -> endSubscription(user(exchange)));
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
        home.add("mediaList3", list(latest(media("anime"))));
        home.add("movieList", list(media("movie").stream()));
        home.add("pinnedMedia", list(titles.stream().filter(m -> data.has("pinned")
                && data.getAsJsonArray("pinned").contains(m.get("id")))));
        home.add("featuredCasters", list(casters().stream()
                .filter(c -> c.has("featured") && c.get("featured").getAsInt() == 1)));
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
                if (email.equalsIgnoreCase(text(user, "email")) && passwordMatches(user, password)) {
                    String token = java.util.UUID.randomUUID().toString();
                    sessions.put(token, text(user, "id"));
                    JsonObject shown = shown(user);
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

    /** The items, newest release first. */
    private static Stream<JsonObject> latest(List<JsonObject> items) {
        return items.stream().sorted(Comparator.comparing((JsonObject m) -> text(m, "releaseDate")).reversed());
    }

    /** The data file's cast members. */
    private List<JsonObject> casters() {
        List<JsonObject> found = new ArrayList<>();
        if (data.has("casters")) {
            data.getAsJsonArray("casters").forEach(element -> found.add(element.getAsJsonObject()));
        }
        return found;
    }

    /**
     * The "see all" list of this name: "latestseries" the series, "new" every title, newest
     * release first; "streaming" the live channels; "latestanimes" the animes.
     */
    private JsonArray mediaList(String name) {
        switch (name) {
            case "latestseries":
                return list(latest(media("serie")));
            case "new":
                return list(latest(media("movie", "serie", "anime")));
            case "streaming":
                return list(media("streaming").stream());
            case "latestanimes":
            case "animesEpisodesAll":
                return list(latest(media("anime")));
            default:
                return null;
        }
    }

    /**
     * The signed-in account (without its password): subscribed is 1 only while a subscription
     * record (made by the app's own payment flow) names the user and was not ended; no session
     * is 401.
     */
    private Object account(HttpExchange exchange) {
        return account(user(exchange));
    }

    /** Ends the request's session. */
    private Object logout(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        boolean ended = header != null && header.startsWith("Bearer ") && sessions.remove(header.substring(7)) != null;
        JsonObject answer = new JsonObject();
        answer.addProperty("message", ended ? "Logged out" : "No session");
        return answer;
    }

    /** The suggestions the app posted, in order. */
    public final List<Map<String, String>> suggestions = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Stores a suggestion from the drawer's form; an empty message is 422. */
    private Object suggest(Map<String, String> form) {
        if (form.getOrDefault("message", "").trim().isEmpty()) {
            return new Refusal(422, "The message is required");
        }
        suggestions.add(form);
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "Suggestion sent");
        return answer;
    }

    // Account and payments.

    /** The password the user signs in with: the data file's, or the bcrypt hash the app sent. */
    private static boolean passwordMatches(JsonObject user, String password) {
        if (password.isEmpty()) {
            return false;
        }
        if (user.has("passwordHash")) {
            return at.favre.lib.crypto.bcrypt.BCrypt.verifyer()
                    .verify(password.toCharArray(), text(user, "passwordHash")).verified;
        }
        return password.equals(text(user, "password"));
    }

    /** The token of the request's "Authorization: Bearer" header, or "" without one. */
    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : "";
    }

    /** The user whose session token the request carries, or null. */
    private JsonObject user(HttpExchange exchange) {
        String id = sessions.get(bearer(exchange));
        return id == null ? null : userById(id);
    }

    private JsonObject userById(String id) {
        for (JsonElement element : array("users")) {
            if (id.equals(text(element.getAsJsonObject(), "id"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject userByEmail(String email) {
        for (JsonElement element : array("users")) {
            if (text(element.getAsJsonObject(), "email").equalsIgnoreCase(email == null ? "" : email)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The data's top-level array of this name, made empty when the file has none. */
    private JsonArray array(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    private static JsonObject message(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", text);
        return answer;
    }

    /** The user as the app keeps it: without password, with the premium flag. */
    private JsonObject shown(JsonObject user) {
        JsonObject shown = user.deepCopy();
        shown.remove("password");
        shown.remove("passwordHash");
        shown.remove("devices");
        shown.remove("profiles");
        return shown;
    }

    /** A new account (the email must be free) and its first session, as login answers. */
    private Object register(Map<String, String> form) {
        String email = form.getOrDefault("email", "");
        if (email.isEmpty() || form.getOrDefault("password", "").isEmpty() || userByEmail(email) != null) {
            return new Refusal(422, "The email is taken or a field is missing");
        }
        int id = 0;
        for (JsonElement element : array("users")) {
            id = Math.max(id, element.getAsJsonObject().get("id").getAsInt());
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(id + 1));
        user.addProperty("name", form.getOrDefault("name", ""));
        user.addProperty("email", email);
        user.addProperty("password", form.get("password"));
        user.addProperty("premium", 0);
        array("users").add(user);
        return login(form);
    }

    /** Records a mail to the user (password reset or email verification) in "mails". */
    private Object mail(JsonObject user, String kind) {
        if (user == null) {
            return new Refusal(422, "No such account");
        }
        JsonObject mail = new JsonObject();
        mail.addProperty("to", text(user, "email"));
        mail.addProperty("kind", kind);
        array("mails").add(mail);
        return "verify".equals(kind) ? shown(user) : message("Mail sent");
    }

    /** Name and email, and the new password's bcrypt hash when one is sent. */
    private Object updateUser(JsonObject user, Map<String, String> form) {
        if (user == null) {
            return new Refusal(401, "Not signed in");
        }
        user.addProperty("name", form.getOrDefault("name", text(user, "name")));
        user.addProperty("email", form.getOrDefault("email", text(user, "email")));
        if (form.containsKey("password")) {
            user.remove("password");
            user.addProperty("passwordHash", form.get("password"));
        }
        return shown(user);
    }

    /** Keeps the uploaded picture's size; the user's avatar names it. */
    private Object updateAvatar(JsonObject user, HttpExchange exchange) throws IOException {
        if (user == null) {
            return new Refusal(401, "Not signed in");
        }
        int size = exchange.getRequestBody().readAllBytes().length;
        user.addProperty("avatar", "/avatars/" + text(user, "id") + "-" + size);
        return shown(user);
    }

    /** The user's latest subscription that was not ended, or null. */
    private JsonObject subscription(JsonObject user) {
        JsonObject found = null;
        for (JsonElement element : array("subscriptions")) {
            JsonObject record = element.getAsJsonObject();
            if (text(record, "userId").equals(text(user, "id")) && !record.has("endedAt")) {
                found = record;
            }
        }
        return found;
    }

    /** The signed-in account: who, its devices and profiles, and its subscription. */
    private Object account(JsonObject user) {
        if (user == null) {
            return new Refusal(401, "Not signed in");
        }
        JsonObject account = shown(user);
        account.add("devices", user.has("devices") ? user.get("devices") : new JsonArray());
        account.add("profiles", user.has("profiles") ? user.get("profiles") : new JsonArray());
        account.addProperty("emailVerifiedAt", user.has("email_verified_at") ? text(user, "email_verified_at") : null);
        JsonObject record = subscription(user);
        account.addProperty("subscribed", record == null ? 0 : 1);
        account.addProperty("paymentMethod", record == null ? null : text(record, "method"));
        account.addProperty("type", record == null ? null : text(record, "method"));
        return account;
    }

    private Object deleteDevice(JsonObject user, String[] parts) {
        if (user == null) {
            return new Refusal(401, "Not signed in");
        }
        if (parts.length == 1 && user.has("devices")) {
            JsonArray devices = user.getAsJsonArray("devices");
            for (int i = 0; i < devices.size(); i++) {
                if (parts[0].equals(text(devices.get(i).getAsJsonObject(), "id"))) {
                    devices.remove(i);
                    return message("Device deleted");
                }
            }
        }
        return null;
    }

    private JsonObject plans() {
        JsonObject answer = new JsonObject();
        answer.add("plans", array("plans"));
        return answer;
    }

    /** A payment provider's public setting from "payments"; 404 when it has none. */
    private JsonObject paymentConfig(String name) {
        JsonObject payments = data.has("payments") ? data.getAsJsonObject("payments") : new JsonObject();
        if (!payments.has(name) || payments.get(name).isJsonNull()) {
            return null;
        }
        JsonObject config = new JsonObject();
        config.add("publishableKey", payments.get(name));
        return config;
    }

    /** A paid plan: the subscription record, from now for the plan's days; the user is premium. */
    private Object subscribe(JsonObject user, Map<String, String> form, String method) {
        if (user == null) {
            return new Refusal(401, "Not signed in");
        }
        for (JsonElement element : array("plans")) {
            JsonObject plan = element.getAsJsonObject();
            if (text(plan, "id").equals(form.get("plan_id"))) {
                java.time.Instant now = java.time.Instant.now();
                JsonObject record = new JsonObject();
                record.addProperty("userId", text(user, "id"));
                record.addProperty("planId", text(plan, "id"));
                record.addProperty("method", method);
                record.addProperty("startedAt", now.toString());
                record.addProperty("endsAt", now.plus(java.time.Duration.ofDays(plan.get("days").getAsInt())).toString());
                array("subscriptions").add(record);
                user.addProperty("premium", 1);
                return shown(user);
            }
        }
        return null;
    }

    /** "active" until the subscription's end, "expired" after it; 404 without one. */
    private Object subscriptionStatus(JsonObject user) {
        if (user == null) {
            return new Refusal(401, "Not signed in");
        }
        JsonObject record = subscription(user);
        if (record == null) {
            return null;
        }
        JsonObject status = new JsonObject();
        boolean ended = java.time.Instant.parse(text(record, "endsAt")).isBefore(java.time.Instant.now());
        status.addProperty("status", ended ? "expired" : "active");
        return status;
    }

    /** Ends the user's subscription: the record keeps its end, the user is free again. */
    private Object endSubscription(JsonObject user) {
        if (user == null) {
            return new Refusal(401, "Not signed in");
        }
        JsonObject record = subscription(user);
        if (record != null) {
            record.addProperty("endedAt", java.time.Instant.now().toString());
        }
        user.addProperty("premium", 0);
        return account(user);
    }

    /** Runs the server by itself: the port is the first argument, 8080 by default. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in on http://127.0.0.1:" + server.port() + "/");
    }
}
