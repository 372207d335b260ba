/*
 * A single Robolectric test that opens TrailerPreviewActivity for a movie with both a YouTube id
 * and a direct trailer URL, under two trailerSource settings. With "Youtube" the screen starts
 * YoutubePlayer with the id as its "link" extra. With "All" it shows a chooser, and item 1 starts
 * EasyPlexMainPlayer with a PlaybackRequest of type "trailer" under "easyplex_media_key".
 * Launcher.home runs first so the resolver's address is set.
 */
package app.listeners;

import static com.sylario.ui.player.activities.EasyPlexMainPlayerTest.settings;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import app.media.MediaItem;
import app.playback.PlaybackRequest;

import com.sylario.Launcher;
import com.sylario.TestBackend;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.player.activities.YoutubePlayer;
import com.sylario.ui.trailer.TrailerPreviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import resolver.LinkResolver;

@RunWith(RobolectricTestRunner.class)
public class TrailerPreviewTest {

    static {
        TestBackend.server.port();
    }

    @Test
    public void trailerPlaysFromYoutubeOrDirectlyAsTheSettingsChoose() throws InterruptedException {
        // The launcher first (its splash sets the resolver's address); no screen opens the trailer page.
        Launcher.home();
        MediaItem movie = new MediaItem();
        movie.id = "20";
        movie.title = "Night Train";
        movie.youtubeTrailer = "yt-night-train";
        movie.directTrailer = "https://media.example/night-train/trailer.mp4";
        // The same intent is reused for both launches; only the settings change between them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrailerPreviewActivity.class).putExtra("movie", movie);

        // Settings are written before the activity is built, so its setup reads the chosen source.
        settings("{\"trailerSource\":\"Youtube\"}");
        TrailerPreviewActivity youtube = Robolectric.buildActivity(TrailerPreviewActivity.class, intent).setup().get();
        // Under "Youtube" the player is started during setup itself, so it is read at once without
        // waiting.
        Intent started = shadowOf(youtube).getNextStartedActivity();
        assertEquals(YoutubePlayer.class.getName(), started.getComponent().getClassName());
        assertEquals("yt-night-train", started.getStringExtra("link"));

        // "All" lets the user choose; the direct trailer plays in the built-in player.
        settings("{\"trailerSource\":\"All\"}");
        TrailerPreviewActivity choice = Robolectric.buildActivity(TrailerPreviewActivity.class, intent).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The built-in player is started asynchronously after the pick, so the test polls until an
        // activity start is queued.
        TestBackend.await(() -> shadowOf(choice).peekNextStartedActivity() != null);
        Intent player = shadowOf(choice).getNextStartedActivity();
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        PlaybackRequest request = player.getParcelableExtra("easyplex_media_key");
        assertEquals("https://media.example/night-train/trailer.mp4", request.getStreamUrl());
        assertEquals("trailer", request.getMediaType());
    }
}
