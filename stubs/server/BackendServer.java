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

    /** The data file: the system property "sylario.server.data", else stubs/server/data.json. */
    public static final String DATA = System.getProperty("sylario.server.data", "stubs/server/data.json");

    /** Answers one request; the path's parts are handed over without the route's own. */
    interface Route {
        Object answer(HttpExchange exchange, String[] parts) throws IOException;
    }

    /** While set, every request is answered 503, as by a server that is down. */
    public volatile boolean unavailable;

    /** A file served at a rate waits before its last part until this opens; a test closes it to hold its downloads running. */
    public volatile java.util.concurrent.CountDownLatch held = new java.util.concurrent.CountDownLatch(0);

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    public final JsonObject data;

    private BackendServer(int port, Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        route("GET /api/settings", (exchange, parts) -> settings(exchange));
        route("GET /api/home", (exchange, parts) -> home(exchange));
        route("GET /api/media", (exchange, parts) -> parts.length == 1 ? mediaById(parts[0]) : null);
        route("GET /api/series", (exchange, parts) -> parts.length == 1 ? mediaById(parts[0], "serie") : null);
        route("GET /api/animes", (exchange, parts) -> parts.length == 1 ? mediaById(parts[0], "anime")
                : parts.length == 2 && parts[1].equals("comments") ? comments("anime", parts[0]) : null);
        route("POST /api/login", (exchange, parts) -> login(form(exchange)));
        route("POST /api/login/phone", (exchange, parts) -> verifiedLogin("phone", form(exchange).get("phone")));
        route("POST /api/login/google", (exchange, parts) -> verifiedLogin("email", form(exchange).get("email")));
        // Player: the resume position, the genres and titles of the in-player lists, subtitle archives.
        route("GET /api/episodes", (exchange, parts) -> parts.length == 2 && parts[1].equals("state") ? resume.get(parts[0]) : null);
        route("POST /api/episodes", (exchange, parts) -> parts.length == 2 && parts[1].equals("state") ? saveResume(parts[0], form(exchange)) : null);
        route("GET /api/genres", (exchange, parts) -> parts.length == 2 && parts[0].equals("list") ? genresOf(parts[1])
                : parts.length == 2 && parts[1].equals("channels") ? byGenre(parts[0], "streaming", 1)
                : parts.length == 2 && parts[1].equals("movies") ? byGenre(parts[0], "movie", page(exchange)) : null);
        route("GET /api/subtitles", (exchange, parts) -> parts.length == 2 ? subtitleArchive(parts[0], parts[1]) : null);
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
        route("POST /api/subscription/paypal", (exchange, parts) -> subscribe(user(exchange), form(exchange), "paypal"));
        route("GET /api/subscription/status", (exchange, parts) -> subscriptionStatus(user(exchange)));
        route("GET /api/subscription/stripe/status", (exchange, parts) -> subscriptionStatus(user(exchange)));
        route("POST /api/subscription/expired", (exchange, parts) -> endSubscription(user(exchange)));
        route("POST /api/subscription/end", (exchange, parts) -> endSubscription(user(exchange)));
        // Movie details: status, credits, favourites, comments, ratings and messages.
        route("GET /api/movies", (exchange, parts) -> movieInfo(parts));
        route("GET /api/favorites/movies", (exchange, parts) -> movieFavorite(exchange, parts[0]));
        route("POST /api/favorites/movies", (exchange, parts) -> movieFavorite(exchange, parts[0]));
        route("DELETE /api/favorites/movies", (exchange, parts) -> movieFavorite(exchange, parts[0]));
        route("POST /api/comments/movies", (exchange, parts) -> addMovieComment(exchange, parts[0]));
        route("POST /api/ratings/movie", (exchange, parts) -> rateMovie(exchange, parts[0]));
        route("POST /api/messages", (exchange, parts) -> postMessage(form(exchange), parts[0]));
        // The link extractor the resolver asks about a hosted link ("url"): the link's qualities.
        route("GET /extract", (exchange, parts) -> extract(exchange.getRequestURI().getQuery()));
        // Area serie: ratings, reports, and the comments of series and of their episodes.
        route("POST /api/ratings", (exchange, parts) -> parts.length == 2 ? rate(parts[0], parts[1], form(exchange)) : null);
        route("POST /api/reports", (exchange, parts) -> stored("reports", new Gson().toJsonTree(form(exchange)).getAsJsonObject()));
        // The comments of a title by its id (request(id, token)): a serie's here, a movie's in movieComments.
        route("GET /api/comments", (exchange, parts) -> parts.length != 1 ? null
                : mediaById(parts[0], "serie") != null ? comments("serie", parts[0]) : movieComments(parts[0]));
        route("POST /api/comments/series", (exchange, parts) -> parts.length == 1 ? comment(exchange, "serie", parts[0]) : null);
        // One route per path: an episode's comments here, its state ("state") as the route above answers it.
        route("GET /api/episodes", (exchange, parts) -> parts.length != 2 ? null
                : "comments".equals(parts[1]) ? comments("episode", parts[0])
                : "state".equals(parts[1]) ? resume.get(parts[0]) : null);
        // Anime and live streaming details: seasons, channels (with their comments and related
        // channels), the comments posted on animes, channels and episodes, and favourites.
        route("GET /api/animes/seasons", (exchange, parts) -> parts.length == 1 ? seasonById(parts[0]) : null);
        route("GET /api/streams", (exchange, parts) -> parts.length == 1 ? mediaById(parts[0], "streaming")
                : parts.length == 2 && parts[1].equals("comments") ? streamExtras(parts[0]) : null);
        route("POST /api/comments", (exchange, parts) -> parts.length == 2
                ? comment(exchange, parts[0].replaceAll("s$", ""), parts[1]) : null);
        route("DELETE /api/comments", (exchange, parts) -> parts.length == 1 ? deleteComment(exchange, parts[0]) : null);
        route("GET /api/favorites", (exchange, parts) -> favoriteState(exchange, String.join("/", parts)));
        route("POST /api/favorites", (exchange, parts) -> setFavorite(exchange, String.join("/", parts), true));
        route("DELETE /api/favorites", (exchange, parts) -> setFavorite(exchange, String.join("/", parts), false));
        // Library and cast members: search, cast details, browsing by genre or network, history
        // removals and settings changes.
        route("GET /api/search", (exchange, parts) -> parts.length == 1 ? search(parts[0]) : null);
        route("GET /api/cast", (exchange, parts) -> castMember(parts));
        route("GET /api/browse", (exchange, parts) -> browse(exchange, parts));
        route("DELETE /api/history", (exchange, parts) -> parts.length == 2 ? removeHistory(exchange, parts[1]) : null);
        route("POST /api/settings/update", (exchange, parts) -> updateSetting(form(exchange)));
        // Serie (home's featured seasons): a season of a serie or anime by id.
        route("GET /api/seasons", (exchange, parts) -> parts.length == 1 ? anySeason(parts[0]) : null);
        route("GET /api/favorites/list", (exchange, parts) -> parts.length == 0 ? favoritesList(exchange) : null);
        // Home rows: the title an episode belongs to, and who watched an episode (the player's
        // state is stored by the route above, which answers).
        route("GET /api/episodes", (exchange, parts) -> parts.length == 1 ? titleOfEpisode(parts[0]) : null);
        route("POST /api/episodes", (exchange, parts) -> parts.length == 2 && parts[1].equals("state") ? watched(exchange, parts[0]) : null);
        // Player (in-player servers and sources by genre): the genres and pages of the titles with
        // servers of their own (videos) and of the titles whose sources are episodes (series,
        // animes); such a title by id with its group (the lists' gates).
        route("GET /api/genres", (exchange, parts) -> parts.length != 2 ? null
                : parts[0].equals("list") && playerList(parts[1]) != null ? genresIn(playerList(parts[1]))
                : playerList(parts[1]) != null ? genrePage(playerList(parts[1]), parts[0], page(exchange)) : null);
        route("GET /api/media", (exchange, parts) -> parts.length == 1 ? withGroup(mediaById(parts[0])) : null);
        // My List, which the home's featured seasons go on: a season by its id, where no title has it.
        route("GET /api/media", (exchange, parts) -> parts.length == 1 && mediaById(parts[0]) == null ? anySeason(parts[0]) : null);
        // Library (history rows that resume): an episode's sources, the episode with its videos.
        route("GET /api/episodes", (exchange, parts) -> parts.length == 2 && parts[1].equals("sources") ? episodeSources(parts[0]) : null);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        // Downloads: files of real bytes.
        http.createContext("/files/", this::serveFile);
        http.start();
        subtitleUrls();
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
        // A later route for the same path answers first; what it leaves (null) goes to the earlier one.
        Route earlier = routes.get(methodAndPath);
        routes.put(methodAndPath, earlier == null ? route : (exchange, parts) -> {
            Object answer = route.answer(exchange, parts);
            return answer != null ? answer : earlier.answer(exchange, parts);
        });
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
        byte[] bytes = body instanceof byte[] ? (byte[]) body
                : (body instanceof JsonElement ? served((JsonElement) body, exchange).toString() : gson.toJson(body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body instanceof byte[] ? "application/zip" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The home rows from the data file's media: latest titles (movies, series, animes, newest
     * release first), featured titles, the ten best rated and the series.
     */
    private JsonObject home(HttpExchange exchange) {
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
        List<JsonObject> added = new ArrayList<>(titles);
        java.util.Collections.reverse(added);
        home.add("items", list(added.stream().limit(10)));
        home.add("featuredCasters", list(casters().stream()
                .filter(c -> c.has("featured") && c.get("featured").getAsInt() == 1)));
        home.add("seasons", featuredSeasons());
        homeEpisodes(home, exchange);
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
                    return session(user);
                }
            }
        }
        return new Refusal(401, "Wrong email or password");
    }

    /**
     * Signs in the data file's user whose field has this value: the phone number that phone
     * sign-in verified, or the email of the account that Google sign-in answered; else 401.
     */
    private Object verifiedLogin(String field, String value) {
        for (JsonElement element : array("users")) {
            String known = text(element.getAsJsonObject(), field);
            if (!known.isEmpty() && known.equalsIgnoreCase(value)) {
                return session(element.getAsJsonObject());
            }
        }
        return new Refusal(401, "No account for this " + field);
    }

    /** A new session token for the user, answered with the user (without the password). */
    private JsonObject session(JsonObject user) {
        String token = java.util.UUID.randomUUID().toString();
        sessions.put(token, text(user, "id"));
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        answer.add("user", shown(user));
        return answer;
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
     * release first; "streaming" the live channels; "latestanimes" the animes; "trending" every title,
     * most viewed first; "recommended" the featured titles; "choosed" the pinned ones.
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
            case "allCasters":
                return list(casters().stream());
            case "seriesEpisodesAll":
                return list(sheetEpisodes());
            case "topteen":
                return list(media("movie", "serie", "anime").stream()
                        .sorted(Comparator.comparingDouble((JsonObject m) -> m.get("voteAverage").getAsDouble()).reversed()).limit(10));
            case "popularmovies":
                return list(media("movie").stream()
                        .sorted(Comparator.comparingLong((JsonObject m) -> m.has("views") ? m.get("views").getAsLong() : 0).reversed()));
            case "trending":
                return list(media("movie", "serie", "anime").stream()
                        .sorted(Comparator.comparingLong((JsonObject m) -> m.has("views") ? m.get("views").getAsLong() : 0).reversed()));
            case "recommended":
                return list(media("movie", "serie", "anime").stream().filter(m -> m.has("featured") && m.get("featured").getAsInt() == 1));
            case "choosed":
                return list(media("movie", "serie", "anime").stream().filter(m -> data.has("pinned")
                        && data.getAsJsonArray("pinned").contains(m.get("id"))));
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

    /**
     * Adds a rating ("rating" field) to the media item of this type and id: its voteAverage
     * becomes the mean of the votes so far (the data file's voteAverage counts as voteCount votes,
     * one when it gives none).
     */
    private Object rate(String type, String id, Map<String, String> form) {
        JsonObject item = mediaById(id, type);
        if (item == null || !form.containsKey("rating")) {
            return null;
        }
        int votes = item.has("voteCount") ? item.get("voteCount").getAsInt() : 1;
        double mean = (item.get("voteAverage").getAsDouble() * votes + Double.parseDouble(form.get("rating"))) / (votes + 1);
        item.addProperty("voteAverage", Math.round(mean * 10) / 10.0);
        item.addProperty("voteCount", votes + 1);
        return new JsonObject();
    }

    /** Appends entry to the data's list under key (made when missing) and answers it. */
    private JsonObject stored(String key, JsonObject entry) {
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        entry.addProperty("id", String.valueOf(data.getAsJsonArray(key).size() + 1));
        data.getAsJsonArray(key).add(entry);
        return entry;
    }

    /** The comments on the item of this type ("serie", "episode") and id, oldest first. */
    private JsonObject comments(String type, String id) {
        JsonArray found = new JsonArray();
        if (data.has("comments")) {
            for (JsonElement element : data.getAsJsonArray("comments")) {
                JsonObject comment = element.getAsJsonObject();
                if (type.equals(text(comment, "type")) && id.equals(text(comment, "mediaId"))) {
                    found.add(comment);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("comments", found);
        return answer;
    }

    /** Stores the signed-in user's comment ("comments_message") on the item; 401 without a session. */
    private Object comment(HttpExchange exchange, String type, String id) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String userId = auth == null ? null : sessions.get(auth.replace("Bearer ", ""));
        if (userId == null) {
            return new Refusal(401, "Sign in to comment");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("type", type);
        comment.addProperty("mediaId", id);
        comment.addProperty("userId", userId);
        for (JsonElement element : data.getAsJsonArray("users")) {
            if (userId.equals(text(element.getAsJsonObject(), "id"))) {
                comment.addProperty("userName", text(element.getAsJsonObject(), "name"));
            }
        }
        comment.addProperty("comment", form(exchange).getOrDefault("comments_message", ""));
        return stored("comments", comment);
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

    /**
     * A cast member (id), their social ids (id/credits) or the titles they play in (id/filmography):
     * the details in "casts", else the casters' own entry.
     */
    private Object castMember(String[] parts) {
        JsonObject cast = parts.length == 0 ? null : byId("casts", parts[0]);
        if (cast == null && parts.length > 0) {
            cast = byId("casters", parts[0]);
        }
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

    /**
     * The signed-in user's favourites of the favourites store (keys "3", "animes/5") and of the
     * movies' store, as media items; 401 without a session.
     */
    private Object favoritesList(HttpExchange exchange) {
        String user = user(exchange, null);
        if (user.equals("guest")) {
            return new Refusal(401, "Sign in first");
        }
        JsonArray found = new JsonArray();
        for (String key : favorites) {
            if (key.startsWith(user + ":")) {
                JsonObject item = mediaById(key.substring(key.lastIndexOf('/') + 1).replace(user + ":", ""));
                if (item != null) {
                    found.add(item);
                }
            }
        }
        movieFavorites.getOrDefault(user, java.util.Set.of()).forEach(id -> found.add(mediaById(id)));
        return found;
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

    // ---- player ----

    /** The last position saved for each episode (or movie) id, as the player posted it. */
    public final Map<String, JsonObject> resume = new java.util.concurrent.ConcurrentHashMap<>();

    /** Keeps where playback of id stopped (its media, type, device, position and duration) and answers it. */
    private JsonObject saveResume(String id, Map<String, String> form) {
        JsonObject state = new JsonObject();
        state.addProperty("id", id);
        state.addProperty("episodeId", id);
        state.addProperty("mediaId", form.get("media_id"));
        state.addProperty("mediaType", form.get("media_type"));
        state.addProperty("deviceId", form.get("device_id"));
        state.addProperty("position", Long.parseLong(form.getOrDefault("position", "0")));
        state.addProperty("duration", Long.parseLong(form.getOrDefault("duration", "0")));
        resume.put(id, state);
        return state;
    }

    /** The distinct genres of the titles of this type, in file order. */
    private JsonArray genresOf(String type) {
        Map<String, JsonObject> genres = new LinkedHashMap<>();
        for (JsonObject item : media(type)) {
            if (item.has("genres")) {
                for (JsonElement genre : item.getAsJsonArray("genres")) {
                    genres.putIfAbsent(text(genre.getAsJsonObject(), "id"), genre.getAsJsonObject());
                }
            }
        }
        return list(genres.values().stream());
    }

    /** One page (twelve titles) of the titles of this type in the genre with this id. */
    private JsonObject byGenre(String genreId, String type, int page) {
        JsonObject answer = new JsonObject();
        answer.add("data", list(media(type).stream()
                .filter(item -> item.has("genres") && java.util.stream.StreamSupport.stream(item.getAsJsonArray("genres").spliterator(), false)
                        .anyMatch(genre -> genreId.equals(text(genre.getAsJsonObject(), "id"))))
                .skip((page - 1) * 12L)
                .limit(12)));
        return answer;
    }

    private static int page(HttpExchange exchange) {
        String query = exchange.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("page=")) {
                    return Math.max(1, Integer.parseInt(pair.substring(5)));
                }
            }
        }
        return 1;
    }

    /** Points each title's subtitles at their archive on this server: /api/subtitles/{media id}/{index}. */
    private void subtitleUrls() {
        for (JsonElement element : data.getAsJsonArray("media")) {
            JsonObject item = element.getAsJsonObject();
            if (item.has("subtitles")) {
                JsonArray subtitles = item.getAsJsonArray("subtitles");
                for (int i = 0; i < subtitles.size(); i++) {
                    subtitles.get(i).getAsJsonObject().addProperty("url",
                            "http://127.0.0.1:" + port() + "/api/subtitles/" + text(item, "id") + "/" + i);
                }
            }
        }
    }

    /** A zip holding the subtitle file (its "file" name and "text") of the title's subtitle at index; none without a file. */
    private byte[] subtitleArchive(String mediaId, String index) throws IOException {
        JsonObject item = mediaById(mediaId);
        if (item == null || !item.has("subtitles") || Integer.parseInt(index) >= item.getAsJsonArray("subtitles").size()) {
            return null;
        }
        JsonObject subtitle = item.getAsJsonArray("subtitles").get(Integer.parseInt(index)).getAsJsonObject();
        if (!subtitle.has("file")) {
            return null;
        }
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry(text(subtitle, "file")));
            zip.write(text(subtitle, "text").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    // ---- movie details ----

    /** Ratings, messages and favourites the app posted, kept as they came. */
    public final List<JsonObject> movieRatings = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final List<JsonObject> movieMessages = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The favourite movie ids of each user (by user id). */
    public final Map<String, java.util.Set<String>> movieFavorites = new java.util.concurrent.ConcurrentHashMap<>();

    /** The signed-in user of the request (its bearer token's), or null. */
    private String userOf(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header == null || !header.startsWith("Bearer ") ? null : sessions.get(header.substring(7));
    }

    /** The data file's user with this id, or null. */
    private JsonObject userById(String id) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            if (id.equals(text(element.getAsJsonObject(), "id"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** "movies/{id}/status": the movie; "movies/{tmdbId}/credits": the cast of the movie with that TMDB id. */
    private Object movieInfo(String[] parts) {
        if (parts.length != 2) {
            return null;
        }
        if (parts[1].equals("status")) {
            return mediaById(parts[0], "movie");
        }
        JsonObject movie = media("movie").stream().filter(m -> parts[0].equals(text(m, "tmdbId"))).findFirst().orElse(null);
        if (movie != null && parts[1].equals("credits")) {
            JsonObject credits = new JsonObject();
            credits.addProperty("id", movie.get("id").getAsInt());
            credits.add("cast", movie.has("cast") ? movie.get("cast") : new JsonArray());
            return credits;
        }
        return null;
    }

    /**
     * The signed-in user's favourite state of a movie: GET tells it, POST adds the movie, DELETE
     * takes it off; the answer's status is "1" while it is a favourite. Signed out is 401.
     */
    private Object movieFavorite(HttpExchange exchange, String id) {
        String user = userOf(exchange);
        if (user == null) {
            return new Refusal(401, "Sign in first");
        }
        if (mediaById(id, "movie") == null) {
            return null;
        }
        java.util.Set<String> ids = movieFavorites.computeIfAbsent(user, u -> java.util.concurrent.ConcurrentHashMap.newKeySet());
        if (exchange.getRequestMethod().equals("POST")) {
            ids.add(id);
        } else if (exchange.getRequestMethod().equals("DELETE")) {
            ids.remove(id);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", ids.contains(id) ? "1" : "0");
        return answer;
    }

    /** The comments of a movie, oldest first: the data file's "movieComments" and those posted since. */
    private Object movieComments(String id) {
        if (mediaById(id, "movie") == null) {
            return null;
        }
        JsonArray comments = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("movieComments")) {
            if (id.equals(text(element.getAsJsonObject(), "mediaId"))) {
                comments.add(element);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("comments", comments);
        return answer;
    }

    /** Posts the signed-in user's comment ("comments_message") on a movie; answers the comment. */
    private Object addMovieComment(HttpExchange exchange, String id) throws IOException {
        String user = userOf(exchange);
        String message = form(exchange).getOrDefault("comments_message", "").trim();
        if (user == null) {
            return new Refusal(401, "Sign in first");
        }
        if (mediaById(id, "movie") == null || message.isEmpty()) {
            return message.isEmpty() ? new Refusal(422, "Empty comment") : null;
        }
        JsonArray comments = data.getAsJsonArray("movieComments");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", String.valueOf(comments.size() + 1));
        comment.addProperty("mediaId", id);
        comment.addProperty("userId", user);
        comment.addProperty("userName", text(userById(user), "name"));
        comment.addProperty("comment", message);
        comments.add(comment);
        return comment;
    }

    /**
     * Stores the signed-in user's rating ("rating") of a movie and folds it into the movie's
     * voteAverage as {@link #rate} does; answers the mean of the ratings users sent.
     */
    private Object rateMovie(HttpExchange exchange, String id) throws IOException {
        String user = userOf(exchange);
        if (user == null) {
            return new Refusal(401, "Sign in first");
        }
        if (mediaById(id, "movie") == null) {
            return null;
        }
        JsonObject rating = new JsonObject();
        rating.addProperty("mediaId", id);
        rating.addProperty("userId", user);
        Map<String, String> form = form(exchange);
        rating.addProperty("rating", Double.parseDouble(form.getOrDefault("rating", "0")));
        movieRatings.add(rating);
        rate("movie", id, form);
        JsonObject answer = new JsonObject();
        answer.addProperty("rating", movieRatings.stream().filter(r -> id.equals(text(r, "mediaId")))
                .mapToDouble(r -> r.get("rating").getAsDouble()).average().orElse(0));
        return answer;
    }

    /** Stores a signed-in user's message (a report) about a title; the form's token names the user. */
    private Object postMessage(Map<String, String> form, String about) {
        String user = sessions.get(form.getOrDefault("token", ""));
        if (user == null) {
            return new Refusal(401, "Sign in first");
        }
        JsonObject message = new JsonObject();
        message.addProperty("about", about);
        message.addProperty("userId", user);
        message.addProperty("message", form.getOrDefault("message", ""));
        movieMessages.add(message);
        return message;
    }

    /** The qualities the data file gives the hosted video link in the query's "url", or null. */
    private Object extract(String query) {
        String url = query == null ? "" : java.net.URLDecoder.decode(query.replaceAll("(^|.*&)url=([^&]*).*", "$2"), StandardCharsets.UTF_8);
        // The data file names this server's files relative to it ("files/<name>").
        url = url.replace("http://127.0.0.1:" + port() + "/", "");
        JsonElement anime = animeQualities(url);
        if (anime != null) {
            return named(anime);
        }
        for (JsonObject item : media("movie")) {
            for (JsonElement video : item.has("videos") ? item.getAsJsonArray("videos") : new JsonArray()) {
                if (url.equals(text(video.getAsJsonObject(), "link")) && video.getAsJsonObject().has("qualities")) {
                    return named(video.getAsJsonObject().get("qualities"));
                }
            }
        }
        return null;
    }

    // ---- downloads ----

    /**
     * Serves GET /files/{name}: the data file's "files" entry of that name, its "size" bytes made
     * from its name, from the offset a "Range: bytes=N-" header asks (206); when it has a "rate",
     * at that many bytes per second, its last part once {@link #held} opens. Each file is sent on
     * its own thread, so that a slow one holds up no other request.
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
        boolean art = isArt(name);
        if (unavailable || file == null && !art || !"GET".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(unavailable ? 503 : 404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = art ? Files.readAllBytes(ART.resolve(name)) : fileBytes(name, file.get("size").getAsInt());
        int rate = file != null && file.has("rate") ? file.get("rate").getAsInt() : 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = range != null && range.startsWith("bytes=") ? Integer.parseInt(range.substring(6, range.indexOf('-'))) : 0;
        exchange.getResponseHeaders().set("Content-Type", art ? "image/jpeg" : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "video/mp4");
        if (from > 0) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
        }
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, bytes.length - from);
        try (OutputStream out = exchange.getResponseBody()) {
            for (int at = from; at < bytes.length; at += 16384) {
                if (rate > 0 && at + 16384 >= bytes.length) {
                    held.await();
                }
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

    /** The data's art (posters, backdrops, stills, people): a small image file each in art/ beside the data file. */
    static final Path ART = Paths.get(DATA).resolveSibling("art");

    /** Whether text names one of the art's files, such as "posters/long-night.jpg". */
    static boolean isArt(String text) {
        return text.matches("[\\w-]+/[\\w.-]+") && Files.isRegularFile(ART.resolve(text));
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

    // ---- anime and live streaming details ----

    /** Favourites by user, each "userId:kind/id" ("5" alone for the plain favourites route). */
    public final java.util.Set<String> favorites = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** The data file's user whose session token the request carries, or null. */
    private JsonObject user(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String id = header != null && header.startsWith("Bearer ") ? sessions.get(header.substring(7)) : null;
        return id == null ? null : userById(id);
    }

    /** The season (or source) of an anime with this id, with its episodes. */
    private JsonObject seasonById(String id) {
        for (JsonObject anime : media("anime")) {
            for (JsonElement season : anime.has("seasons") ? anime.getAsJsonArray("seasons") : new JsonArray()) {
                JsonObject found = season.getAsJsonObject();
                if (id.equals(text(found, "sourceId")) || id.equals(text(found, "id"))) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The qualities the data file gives an anime or serie episode's hosted link, or null. */
    private JsonElement animeQualities(String url) {
        for (JsonObject anime : media("anime", "serie")) {
            for (JsonElement season : anime.has("seasons") ? anime.getAsJsonArray("seasons") : new JsonArray()) {
                for (JsonElement episode : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    JsonObject found = episode.getAsJsonObject();
                    for (JsonElement video : found.has("videos") ? found.getAsJsonArray("videos") : new JsonArray()) {
                        if (url.equals(text(video.getAsJsonObject(), "link")) && video.getAsJsonObject().has("qualities")) {
                            return video.getAsJsonObject().get("qualities");
                        }
                    }
                }
            }
        }
        return null;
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
        JsonObject answer = comments("stream", id);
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

    /** Deletes a comment; only its author may (403 for anyone else). */
    private Object deleteComment(HttpExchange exchange, String id) {
        JsonObject user = user(exchange);
        JsonArray comments = data.has("comments") ? data.getAsJsonArray("comments") : new JsonArray();
        for (JsonElement element : comments) {
            JsonObject comment = element.getAsJsonObject();
            if (id.equals(text(comment, "id"))) {
                if (user == null || !text(user, "id").equals(text(comment, "userId"))) {
                    return new Refusal(403, "Not your comment");
                }
                comments.remove(element);
                return error("Comment deleted");
            }
        }
        return null;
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
            movieFavorites.getOrDefault(text(user, "id"), new java.util.HashSet<>()).remove(key);
        }
        return favoriteState(exchange, key);
    }

    /** The seasons of the featured series and animes: the home's featured-seasons row. */
    private JsonArray featuredSeasons() {
        JsonArray seasons = new JsonArray();
        for (JsonObject title : media("serie", "anime")) {
            if (title.has("featured") && title.get("featured").getAsInt() == 1 && title.has("seasons")) {
                seasons.addAll(title.getAsJsonArray("seasons"));
            }
        }
        return seasons;
    }

    /** The season of a serie or anime with this id, with its episodes. */
    private JsonObject anySeason(String id) {
        for (JsonObject title : media("serie", "anime")) {
            for (JsonElement season : title.has("seasons") ? title.getAsJsonArray("seasons") : new JsonArray()) {
                if (id.equals(text(season.getAsJsonObject(), "id"))) {
                    return season.getAsJsonObject();
                }
            }
        }
        return null;
    }

    // ---- home rows ----

    /** The episodes each signed-in user played, newest last, by user id. */
    public final Map<String, List<String>> watched = new java.util.concurrent.ConcurrentHashMap<>();

    /** Notes that the signed-in user played this episode; null lets the player's route answer. */
    private Object watched(HttpExchange exchange, String id) {
        JsonObject user = user(exchange);
        if (user != null) {
            List<String> ids = watched.computeIfAbsent(text(user, "id"), k -> new java.util.concurrent.CopyOnWriteArrayList<>());
            ids.remove(id);
            ids.add(id);
        }
        return null;
    }

    /**
     * The home's episode rows: the ten latest episodes, the animes' then the series' (newest titles
     * first, each title's last episodes first) and, for a signed-in user, the episodes they played, newest first.
     */
    private void homeEpisodes(JsonObject home, HttpExchange exchange) {
        List<JsonObject> episodes = new ArrayList<>();
        Stream.concat(latest(media("anime")), latest(media("serie"))).forEach(title -> {
            List<JsonObject> own = episodesOf(title);
            java.util.Collections.reverse(own);
            episodes.addAll(own);
        });
        home.add("latestEpisodes", list(episodes.stream().limit(10)));
        JsonObject user = user(exchange);
        if (user != null) {
            List<String> ids = new ArrayList<>(watched.getOrDefault(text(user, "id"), List.of()));
            java.util.Collections.reverse(ids);
            home.add("history", list(ids.stream().flatMap(id -> media("serie", "anime").stream()
                    .flatMap(title -> episodesOf(title).stream()).filter(e -> id.equals(text(e, "id"))).limit(1))));
        }
    }

    /** A title's episodes as the home rows read them: with the title's id, names, still and links. */
    private static List<JsonObject> episodesOf(JsonObject title) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement season : title.has("seasons") ? title.getAsJsonArray("seasons") : new JsonArray()) {
            JsonObject seasonObject = season.getAsJsonObject();
            for (JsonElement element : seasonObject.has("episodes") ? seasonObject.getAsJsonArray("episodes") : new JsonArray()) {
                JsonObject episode = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("id", text(episode, "id"));
                row.addProperty("tmdbId", text(episode, "id"));
                row.addProperty("serieId", text(title, "id"));
                row.addProperty("showTitle", text(title, "title"));
                row.addProperty("title", text(title, "title") + " : " + text(episode, "name"));
                row.addProperty("imageUrl", episode.has("stillPath") ? text(episode, "stillPath") : text(title, "posterPath"));
                row.addProperty("seasonNumber", seasonObject.has("seasonNumber") ? text(seasonObject, "seasonNumber") : "1");
                row.addProperty("episodeNumber", text(episode, "episodeNumber"));
                row.addProperty("premium", title.has("premium") ? title.get("premium").getAsInt() : 0);
                row.addProperty("playerType", episode.has("embed") ? "1" : "0");
                JsonArray links = episode.has("videos") ? episode.getAsJsonArray("videos") : new JsonArray();
                row.add("links", links);
                row.addProperty("link", links.size() > 0 ? text(links.get(0).getAsJsonObject(), "link") : "");
                found.add(row);
            }
        }
        return found;
    }

    /**
     * The serie or anime holding the episode with this id, or null. Its "series" holds the
     * episode's season with the episode once per source (per video: the video's link as its url,
     * needsResolve as resolvable), as the featured seasons' play button reads the episode.
     */
    private JsonObject titleOfEpisode(String id) {
        JsonObject title = media("serie", "anime").stream()
                .filter(t -> episodesOf(t).stream().anyMatch(e -> id.equals(text(e, "id"))))
                .findFirst().orElse(null);
        if (title == null) {
            return null;
        }
        JsonObject answer = title.deepCopy();
        for (JsonElement season : title.getAsJsonArray("seasons")) {
            for (JsonElement episode : season.getAsJsonObject().getAsJsonArray("episodes")) {
                if (!id.equals(text(episode.getAsJsonObject(), "id"))) {
                    continue;
                }
                JsonArray sources = new JsonArray();
                for (JsonElement video : episode.getAsJsonObject().has("videos") ? episode.getAsJsonObject().getAsJsonArray("videos") : new JsonArray()) {
                    JsonObject source = episode.getAsJsonObject().deepCopy();
                    source.remove("videos");
                    video.getAsJsonObject().entrySet().forEach(field -> source.add(field.getKey(), field.getValue()));
                    source.add("url", video.getAsJsonObject().get("link"));
                    source.addProperty("resolvable", video.getAsJsonObject().has("needsResolve") ? video.getAsJsonObject().get("needsResolve").getAsInt() : 0);
                    sources.add(source);
                }
                JsonObject played = season.getAsJsonObject().deepCopy();
                played.add("episodes", sources);
                JsonArray seasons = new JsonArray();
                seasons.add(played);
                JsonObject serie = new JsonObject();
                serie.add("seasons", seasons);
                JsonArray series = new JsonArray();
                series.add(serie);
                answer.add("series", series);
            }
        }
        return answer;
    }

    // ---- links to this server's files ----

    /**
     * The answer as it is sent: a copy in which each text naming one of this server's files
     * ("files/<name>", relative to the server, or a path of the art) is that file's address on the
     * host and port the request came to.
     */
    private static JsonElement served(JsonElement element, HttpExchange exchange) {
        String text = element.isJsonPrimitive() && element.getAsJsonPrimitive().isString() ? element.getAsString() : "";
        if (text.startsWith("files/") || isArt(text)) {
            InetSocketAddress self = exchange.getLocalAddress();
            return new com.google.gson.JsonPrimitive("http://" + self.getHostString() + ":" + self.getPort() + "/"
                    + (text.startsWith("files/") ? "" : "files/") + text);
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            element.getAsJsonArray().forEach(item -> copy.add(served(item, exchange)));
            return copy;
        }
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            element.getAsJsonObject().entrySet().forEach(entry -> copy.add(entry.getKey(), served(entry.getValue(), exchange)));
            return copy;
        }
        return element;
    }

    /** The titles of an in-player list: "servers" those with videos, "sources" the series and animes with seasons. */
    private List<JsonObject> playerList(String kind) {
        if ("servers".equals(kind)) {
            return media("movie", "serie", "anime", "streaming").stream()
                    .filter(m -> m.has("videos") && m.getAsJsonArray("videos").size() > 0).collect(java.util.stream.Collectors.toList());
        }
        return "sources".equals(kind) ? media("serie", "anime").stream()
                .filter(m -> m.has("seasons") && m.getAsJsonArray("seasons").size() > 0).collect(java.util.stream.Collectors.toList()) : null;
    }

    /** The distinct genres of these titles, in file order. */
    private JsonArray genresIn(List<JsonObject> items) {
        Map<String, JsonObject> genres = new LinkedHashMap<>();
        for (JsonObject item : items) {
            for (JsonElement genre : item.has("genres") ? item.getAsJsonArray("genres") : new JsonArray()) {
                genres.putIfAbsent(text(genre.getAsJsonObject(), "id"), genre.getAsJsonObject());
            }
        }
        return list(genres.values().stream());
    }

    /** One page (twelve) of these titles that are in the genre with this id. */
    private JsonObject genrePage(List<JsonObject> items, String genreId, int page) {
        JsonObject answer = new JsonObject();
        answer.add("data", list(items.stream()
                .filter(item -> item.has("genres") && java.util.stream.StreamSupport.stream(item.getAsJsonArray("genres").spliterator(), false)
                        .anyMatch(genre -> genreId.equals(text(genre.getAsJsonObject(), "id"))))
                .skip((page - 1) * 12L)
                .limit(12)));
        return answer;
    }

    /**
     * A title with its group: its first season (the episodes and their links, cartEntries), or for a
     * title with links of its own (videos) and no seasons, the title as the group's one entry.
     */
    private JsonObject withGroup(JsonObject item) {
        boolean seasons = item != null && item.has("seasons") && item.getAsJsonArray("seasons").size() > 0;
        if (!seasons && (item == null || !item.has("videos"))) {
            return null;
        }
        JsonObject copy = item.deepCopy();
        JsonObject group = new JsonObject();
        if (seasons) {
            group = copy.getAsJsonArray("seasons").get(0).getAsJsonObject().deepCopy();
        } else {
            group.add("episodes", new JsonArray());
            group.getAsJsonArray("episodes").add(item.deepCopy());
        }
        for (JsonElement episode : group.has("episodes") ? group.getAsJsonArray("episodes") : new JsonArray()) {
            JsonObject entry = episode.getAsJsonObject();
            entry.add("cartEntries", entry.has("videos") ? entry.get("videos") : new JsonArray());
        }
        JsonArray groups = new JsonArray();
        groups.add(group);
        copy.add("groups", groups);
        return copy;
    }

    /**
     * An episode's sources: "episodes" holds the episode with this id, with its videos, and "seasons"
     * one season of its videos; null if no title has it.
     */
    private JsonObject episodeSources(String id) {
        JsonArray episodes = new JsonArray();
        for (JsonObject title : media("serie", "anime")) {
            for (JsonElement season : title.has("seasons") ? title.getAsJsonArray("seasons") : new JsonArray()) {
                JsonObject seasonObject = season.getAsJsonObject();
                for (JsonElement episode : seasonObject.has("episodes") ? seasonObject.getAsJsonArray("episodes") : new JsonArray()) {
                    if (id.equals(text(episode.getAsJsonObject(), "id"))) {
                        episodes.add(episode);
                    }
                }
            }
        }
        if (episodes.size() == 0) {
            return null;
        }
        JsonObject answer = new JsonObject();
        answer.add("episodes", episodes);
        // Its streams as the home row's reader takes them: a first season (status 1) of links.
        JsonObject season = new JsonObject();
        season.addProperty("status", 1);
        season.add("episodes", episodes.get(0).getAsJsonObject().has("videos") ? episodes.get(0).getAsJsonObject().get("videos") : new JsonArray());
        JsonArray seasons = new JsonArray();
        seasons.add(season);
        answer.add("seasons", seasons);
        // The same season as the anime rows' reader (SourceObserver) takes it: the answer's data.
        answer.add("data", seasons);
        return answer;
    }

    // ---- episodes (home's "latest episodes" sheet) ----

    /**
     * The episodes of the series and animes, newest title first and each title's last episodes
     * first, as the sheet's rows read them: the kind of their title ("serie" or "anime"), its name,
     * the episode's own name and numbers, and how its first video plays (embed page, hoster link
     * to resolve, or a direct stream).
     */
    private Stream<JsonObject> sheetEpisodes() {
        List<JsonObject> rows = new ArrayList<>();
        latest(media("serie", "anime")).forEach(title -> {
            List<JsonObject> own = new ArrayList<>();
            for (JsonObject row : episodesOf(title)) {
                JsonObject episode = episodeById(title, text(row, "id"));
                JsonObject video = row.getAsJsonArray("links").size() > 0 ? row.getAsJsonArray("links").get(0).getAsJsonObject() : new JsonObject();
                boolean embed = video.has("embed") && video.get("embed").getAsInt() == 1;
                boolean resolve = video.has("needsResolve") && video.get("needsResolve").getAsInt() == 1;
                row.addProperty("type", text(title, "type"));
                row.addProperty("title", text(episode, "name"));
                row.addProperty("posterUrl", row.get("imageUrl").getAsString());
                row.addProperty("embedFlag", embed ? "1" : "0");
                row.addProperty("embed", embed ? "1" : "0");
                row.addProperty("linkType", resolve ? 1 : 0);
                row.addProperty("resolvable", resolve ? 1 : 0);
                row.addProperty("timeOffset", text(row, "link").endsWith(".m3u8") ? 1 : 0);
                row.addProperty("endPosition", 0);
                row.addProperty("speed", 0);
                own.add(row);
            }
            java.util.Collections.reverse(own);
            rows.addAll(own);
        });
        return rows.stream();
    }

    /** The episode of this title with this id. */
    private static JsonObject episodeById(JsonObject title, String id) {
        for (JsonElement season : title.getAsJsonArray("seasons")) {
            for (JsonElement episode : season.getAsJsonObject().getAsJsonArray("episodes")) {
                if (id.equals(text(episode.getAsJsonObject(), "id"))) {
                    return episode.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * The extractor's qualities with their name under each key the pickers read (quality, label,
     * name), from whichever of them the data file gives.
     */
    private static JsonElement named(JsonElement qualities) {
        if (!qualities.isJsonArray()) {
            return qualities;
        }
        JsonArray copy = new JsonArray();
        for (JsonElement element : qualities.getAsJsonArray()) {
            JsonObject quality = element.getAsJsonObject().deepCopy();
            String name = Stream.of("quality", "label", "name").filter(quality::has).map(key -> text(quality, key)).findFirst().orElse(null);
            Stream.of("quality", "label", "name").forEach(key -> quality.addProperty(key, name));
            copy.add(quality);
        }
        return copy;
    }

    /** The app's settings, with the address of this server's link extractor as the resolver's. */
    private JsonObject settings(HttpExchange exchange) {
        JsonObject settings = data.getAsJsonObject("settings").deepCopy();
        InetSocketAddress self = exchange.getLocalAddress();
        settings.addProperty("resolverConfig", "http://" + self.getHostString() + ":" + self.getPort() + "/extract");
        return settings;
    }
}
