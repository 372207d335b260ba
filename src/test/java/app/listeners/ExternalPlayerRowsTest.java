/*
 * Checks that two external player rows of the anime episode player sheet hand the resolved stream
 * URL to the matching installed app. The test trims the backend's quality list for episode 50112
 * to a single entry, so resolution opens the sheet without asking for a quality. It registers
 * resolvable activities for the two player packages, opens the anime screen and presses each row
 * in a freshly shown sheet. The backend data and the resolver URL are restored in a finally block.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import app.media.MediaItem;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.TestSession;
import com.sylario.ui.animes.AnimeDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import resolver.LinkResolver;

/**
 * The VLC and Web Video Caster rows of the player sheets that end in AppUtils helpers or dispatcher
 * cases which opened the built-in player.
 */
@RunWith(RobolectricTestRunner.class)
public class ExternalPlayerRowsTest {

    static {
        TestBackend.server.port();
    }

    /**
     * Both started intents must carry this file URL as data; it is also the URL the fake players
     * are registered for.
     */
    private static final String URL = TestBackend.file("anime/moon-2-720.m3u8");

    @Test
    public void animeEpisodeSheetSendsTheResolvedStreamToVlcAndToWebVideoCaster() throws Exception {
        // "Dark Side" resolves to one quality: QualitySelectCallback shows the player sheet at once.
        JsonObject video = episodeVideo("50112");
        // remove returns the original quality array, which is kept so the finally block can put it
        // back unchanged.
        JsonElement qualities = video.remove("qualities");
        JsonArray one = new JsonArray();
        // Only the element at index 1 of the original array is kept, so that array needs at least
        // two entries for this to run.
        one.add(qualities.getAsJsonArray().get(1));
        video.add("qualities", one);
        LinkResolver.extractorUrl = "http://127.0.0.1:" + TestBackend.server.port() + "/extract";
        try {
            // The player packages are registered before the screen opens, so the package manager
            // can resolve a view intent for each.
            install("org.videolan.vlc");
            install("com.instantbits.cast.webvideo");
            TestSession.settings("{\"playerSelectionMode\": 1}");
            MediaItem anime = new MediaItem();
            anime.id = "501";
            AnimeDetailsActivity activity = Robolectric.buildActivity(AnimeDetailsActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), AnimeDetailsActivity.class).putExtra("movie", anime)).setup().get();
            TestBackend.await(() -> activity.episodeAdapter != null && activity.episodeAdapter.getItemCount() == 2);

            // sheet() taps the episode again before each row, so each row is pressed in a newly
            // shown sheet.
            sheet(activity).findViewById(R.id.vlc).performClick(); // DialogActionClickListener3 1
            assertStarted(activity, "org.videolan.vlc");
            sheet(activity).findViewById(R.id.webCast).performClick(); // ClickDispatcher 1 → startEpisodeStream
            assertStarted(activity, "com.instantbits.cast.webvideo");
        } finally {
            LinkResolver.extractorUrl = null;
            // Adding under the existing qualities name replaces the one-element array, which
            // restores the shared data for other tests.
            video.add("qualities", qualities);
        }
    }

    /**
     * Records the latest dialog, taps the second episode row, then waits until a different dialog
     * is showing, so a sheet left from an earlier tap is never returned.
     */
    private static Dialog sheet(AnimeDetailsActivity activity) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = activity.binding.recyclerViewEpisodes;
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Takes the next started intent and requires both its target package and its data to match the
     * expected player and stream URL.
     */
    private static void assertStarted(AnimeDetailsActivity activity, String packageName) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(packageName, started.getPackage());
        assertEquals(URL, started.getDataString());
    }

    /**
     * Finds the episode by id through every media entry's seasons, skipping entries without
     * seasons. It returns the first object of that episode's videos array as held in the backend
     * data. An unknown id throws an AssertionError carrying the id.
     */
    private static JsonObject episodeVideo(String episodeId) {
        for (JsonElement media : TestBackend.server.data.getAsJsonArray("media")) {
            for (JsonElement season : media.getAsJsonObject().has("seasons") ? media.getAsJsonObject().getAsJsonArray("seasons") : new JsonArray()) {
                for (JsonElement episode : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    if (episodeId.equals(episode.getAsJsonObject().get("id").getAsString())) {
                        return episode.getAsJsonObject().getAsJsonArray("videos").get(0).getAsJsonObject();
                    }
                }
            }
        }
        throw new AssertionError(episodeId);
    }

    private static void install(String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(URL), "video/*").setPackage(packageName);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }
}
