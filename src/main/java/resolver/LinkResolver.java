package resolver;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import streams.StreamOption;

/**
 * Turns a hosted video link into the playable streams behind it. With an extractor service set
 * (its address, key and token come from the server's settings and are shared by every resolver),
 * the link is sent there and its answer (a JSON list of streams) is handed to the callback on the
 * main thread; without one, the link itself is the only stream.
 */
public class LinkResolver {

    /** The extractor service's address. */
    public static String extractorUrl;
    public static String baseConfig;
    /** The key the extractor service is asked with, under the names the screens set it. */
    public static String extractorKey;
    public static String resolverKey;
    public static String overrideKey;
    public static String defaultKey;
    public static String settingsToken;
    public static String apiKey;
    /** The token the extractor service is asked with. */
    public static String token;
    public static String resolverToken;
    public static String accessToken;
    public static String settings;

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final Context context;
    public ActionHolder callback;
    public ActionHolder listener;
    public String key;

    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public LinkResolver(Context context) {
        this.context = context;
    }

    /**
     * Resolves url and hands the streams to the callback (or the listener when no callback is set).
     */
    public void resolve(String url) {
        ActionHolder target = callback != null ? callback : listener;
        String service = first(extractorUrl, baseConfig);
        if (service == null || HttpUrl.parse(service) == null) {
            ArrayList<StreamOption> single = new ArrayList<>();
            single.add(option(url));
            deliver(target, single);
            return;
        }
        HttpUrl.Builder address = HttpUrl.parse(service).newBuilder().addQueryParameter("url", url);
        String usedKey = first(key, extractorKey, resolverKey, overrideKey, settingsToken, apiKey, defaultKey);
        if (usedKey != null) {
            address.addQueryParameter("key", usedKey);
        }
        String usedToken = first(token, resolverToken, accessToken, settings);
        if (usedToken != null) {
            address.addQueryParameter("token", usedToken);
        }
        CLIENT.newCall(new Request.Builder().url(address.build()).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(target);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        fail(target);
                        return;
                    }
                    JsonElement json = JsonParser.parseString(body.string());
                    JsonArray items = json.isJsonArray() ? json.getAsJsonArray()
                            : json.getAsJsonObject().getAsJsonArray("streams");
                    ArrayList<StreamOption> streams = new ArrayList<>();
                    if (items != null) {
                        for (JsonElement item : items) {
                            StreamOption stream = gson.fromJson(item, StreamOption.class);
                            // The pickers read the stream's address as url or as link.
                            stream.link = stream.link != null ? stream.link : stream.url;
                            streams.add(stream);
                        }
                    }
                    if (streams.isEmpty()) {
                        fail(target);
                    } else {
                        deliver(target, streams);
                    }
                } catch (RuntimeException | IOException e) {
                    fail(target);
                }
            }
        });
    }

    public void find(String url) {
        resolve(url);
    }

    private StreamOption option(String url) {
        JsonObject json = new JsonObject();
        json.addProperty("url", url);
        json.addProperty("link", url);
        return gson.fromJson(json, StreamOption.class);
    }

    private void deliver(ActionHolder target, ArrayList<StreamOption> streams) {
        if (target != null) {
            mainHandler.post(() -> target.onLinksResolved(streams, streams.size() > 1));
        }
    }

    private void fail(ActionHolder target) {
        if (target != null) {
            mainHandler.post(target::onError);
        }
    }

    private static String first(String... values) {
        for (String value : values) {
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return null;
    }

    /**
     * Receives the resolved streams (and whether there are several to choose from) or the failure.
     * The screens name the delivery method differently; each name hands on to the next, so a
     * screen overrides the one it names.
     */
    public interface ActionHolder {

        default void onLinksResolved(ArrayList<StreamOption> streams, boolean multiple) {
            onResolved(streams, multiple);
        }

        default void onResolved(ArrayList<StreamOption> streams, boolean multiple) {
            onStreamsResolved(streams, multiple);
        }

        default void onStreamsResolved(ArrayList<StreamOption> streams, boolean multiple) {
            onQualitiesLoaded(streams, multiple);
        }

        default void onQualitiesLoaded(ArrayList<StreamOption> streams, boolean multiple) {
            onSourcesReady(streams, multiple);
        }

        default void onSourcesReady(ArrayList<StreamOption> streams, boolean multiple) {
            onLinks(streams, multiple);
        }

        default void onLinks(ArrayList<StreamOption> streams, boolean multiple) {
            onLinksLoaded(streams, multiple);
        }

        default void onLinksLoaded(ArrayList<StreamOption> streams, boolean multiple) {
            onQualities(streams, multiple);
        }

        default void onQualities(ArrayList<StreamOption> streams, boolean multiple) {
            onQualitiesFetched(streams, multiple);
        }

        default void onQualitiesFetched(ArrayList<StreamOption> streams, boolean multiple) {
        }

        default void onError() {
        }
    }

    /**
     * The callback under the other name some screens give it.
     */
    public interface Callback extends ActionHolder {
    }
}
