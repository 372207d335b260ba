/*
 * Drives the anime details screen with a connected cast session and checks that the chosen stream
 * quality reaches the remote media client's queue. Each test points the link resolver at the local
 * backend's extract endpoint. It then opens the screen for item 501 through open(), taps the
 * second episode row and answers the dialogs with pick(). The first test also edits the shared
 * backend data through episode() to add a second server. Both tests end the cast session and clear
 * the resolver URL in a finally block, and the first also removes its added server, because these
 * are shared beyond a single test.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.media.MediaItem;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylario.TestBackend;
import com.sylario.ui.animes.AnimeDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import resolver.LinkResolver;

/** An anime episode's hosted server is resolved and the quality chosen goes to the connected cast device. */
@RunWith(RobolectricTestRunner.class)
public class AnimeQualityCastTest {

    static {
        // The port is read once when the class loads and then discarded; only reaching
        // TestBackend.server before any test runs matters here.
        TestBackend.server.port();
    }

    @Test
    public void aResolvedQualityOfAHostedServerIsCast() throws InterruptedException {
        // "Dark Side" gets a second server, so its servers are listed (CastChoiceClickListener 0);
        // the hosted one resolves to two qualities (CastChoiceClickListener 1).
        JsonArray videos = episode("50112").getAsJsonArray("videos");
        // episode() returns the live object inside the backend data, so adding this entry with
        // only a server and a link changes what the backend offers for episode 50112 until the
        // finally block removes it.
        JsonObject mirror = new JsonObject();
        mirror.addProperty("server", "Mirror");
        mirror.addProperty("link", "files/anime/moon-2.m3u8");
        videos.add(mirror);
        // The resolver is sent to the backend's /extract path on the loopback address, so the
        // local backend answers the resolution of the hosted link.
        LinkResolver.extractorUrl = "http://127.0.0.1:" + TestBackend.server.port() + "/extract";
        CastContext cast = CastContext.getSharedInstance(RuntimeEnvironment.getApplication());
        // The client of the freshly connected session is kept so its queue can be read after the
        // picks.
        RemoteMediaClient client = cast.getSessionManager().connectCastSession().getRemoteMediaClient();
        try {
            AnimeDetailsActivity activity = open();
            // Adapter position 1 is the second episode row; open() has already waited for exactly
            // two items, so the position is in range.
            activity.binding.recyclerViewEpisodes.findViewHolderForAdapterPosition(1).itemView.performClick();
            // The server list is captured so the wait below can tell when a different dialog has
            // replaced it.
            AlertDialog servers = (AlertDialog) ShadowDialog.getLatestDialog();
            pick(servers, 0);
            // Picking a server resolves its link against the backend without blocking, so the test
            // polls until a new dialog, the quality list, is the latest one.
            TestBackend.await(() -> ShadowDialog.getLatestDialog() != servers);
            pick((AlertDialog) ShadowDialog.getLatestDialog(), 1);

            // Exactly one queued item shows that only the chosen quality was cast; its content id
            // is the backend file URL and its title metadata carries the episode name.
            assertEquals(1, client.queue.size());
            assertEquals(TestBackend.file("anime/moon-2-720.m3u8"), client.queue.get(0).getMedia().getContentId());
            assertEquals("Dark Side", client.queue.get(0).getMedia().getMetadata().getString(MediaMetadata.KEY_TITLE));
        } finally {
            // The session is ended even when an assertion fails, so a later test taking the shared
            // CastContext does not find it still connected.
            cast.getSessionManager().endCurrentSession(true);
            LinkResolver.extractorUrl = null;
            // Removing the mirror restores the shared data; otherwise the second test would find
            // two servers and get the server list instead of the quality list.
            videos.remove(mirror);
        }
    }

    @Test
    public void theChosenQualityOfAnEpisodesOnlyHostedServerIsCast() throws InterruptedException {
        // "Dark Side" has one hosted server: it is resolved at once (QualitySelectCallback) and
        // its qualities are listed (ChoiceClickListener 0).
        LinkResolver.extractorUrl = "http://127.0.0.1:" + TestBackend.server.port() + "/extract";
        CastContext cast = CastContext.getSharedInstance(RuntimeEnvironment.getApplication());
        RemoteMediaClient client = cast.getSessionManager().connectCastSession().getRemoteMediaClient();
        try {
            AnimeDetailsActivity activity = open();
            activity.binding.recyclerViewEpisodes.findViewHolderForAdapterPosition(1).itemView.performClick();
            // With one server no server dialog appears, so the first AlertDialog that is showing
            // is the quality list shown once resolution finishes.
            TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            pick((AlertDialog) ShadowDialog.getLatestDialog(), 1);

            assertEquals(1, client.queue.size());
            assertEquals(TestBackend.file("anime/moon-2-720.m3u8"), client.queue.get(0).getMedia().getContentId());
        } finally {
            cast.getSessionManager().endCurrentSession(true);
            LinkResolver.extractorUrl = null;
        }
    }

    /**
     * Builds the details activity through its full lifecycle, with a MediaItem under the "movie"
     * extra whose only set field is id 501. It then blocks until the episode adapter exists and
     * holds two rows, which the taps at position 1 rely on.
     */
    private static AnimeDetailsActivity open() throws InterruptedException {
        MediaItem anime = new MediaItem();
        anime.id = "501";
        AnimeDetailsActivity activity = Robolectric.buildActivity(AnimeDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnimeDetailsActivity.class).putExtra("movie", anime)).setup().get();
        TestBackend.await(() -> activity.episodeAdapter != null && activity.episodeAdapter.getItemCount() == 2);
        return activity;
    }

    /**
     * Clicks a dialog list row as a tap would, building the row view from the list's adapter and
     * passing the position as both position and id so the dialog's item listener fires.
     */
    private static void pick(AlertDialog dialog, int position) {
        ListView list = dialog.getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * Walks every media entry, using an empty array for entries without seasons, then each
     * season's episodes, and returns the first episode whose id matches. The result is the object
     * held in the backend's data, not a copy. An unknown id fails the test with an AssertionError
     * that carries the id.
     */
    private static JsonObject episode(String id) {
        for (JsonElement media : TestBackend.server.data.getAsJsonArray("media")) {
            for (JsonElement season : media.getAsJsonObject().has("seasons") ? media.getAsJsonObject().getAsJsonArray("seasons") : new JsonArray()) {
                for (JsonElement episode : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    if (id.equals(episode.getAsJsonObject().get("id").getAsString())) {
                        return episode.getAsJsonObject();
                    }
                }
            }
        }
        throw new AssertionError(id);
    }
}
