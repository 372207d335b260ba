/*
 * Robolectric tests of picking subtitles in EasyPlexMainPlayer. A pick opens the subtitle list,
 * clicks a row, waits for the file unpacked from the server's archive in the external files
 * directory (or for the failure log), then advances the main looper 4 seconds so the delayed load
 * runs. The loaded file is read back as the last path segment of the current media item's first
 * subtitle configuration.
 */
package app.listeners;

import static com.sylario.ui.player.activities.EasyPlexMainPlayerTest.playFromHome;
import static com.sylario.ui.player.activities.EasyPlexMainPlayerTest.playIntent;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.PlayerBinder;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.util.MimeTypes;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import resolver.LinkResolver;

@RunWith(RobolectricTestRunner.class)
public class PlayerSubtitleTest {

    static {
        TestBackend.server.port();
    }

    @Test
    public void pickedSubtitleIsDownloadedUnzippedAndPlayedBesideTheVideo() throws InterruptedException {
        EasyPlexMainPlayer player = Robolectric.buildActivity(EasyPlexMainPlayer.class, playIntent("20")).setup().get();
        // Seeking to 12000 ms before picking lets the test check that adding the subtitle keeps
        // the playback position.
        player.player.seekTo(12_000);

        player.binding.subtitlesButton.performClick();
        // The one-element array lets the polling lambda store the holder it finds, since a lambda
        // can only capture effectively final locals.
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        TestBackend.await(() -> (row[0] = player.binding.subtitleList.findViewHolderForAdapterPosition(0)) != null);
        PlayerBinder.BinderCallback english = (PlayerBinder.BinderCallback) row[0];
        assertEquals("English", english.binding.title.getText().toString());
        english.binding.title.performClick();

        // The archive from the server is unpacked beside it, then loaded a few seconds later.
        File dir = player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath());
        TestBackend.await(() -> new File(dir, "night-train.en.srt").exists());
        // idleFor advances the main looper clock by 4 seconds, so the load the player schedules
        // after unpacking runs before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        MediaItem.SubtitleConfiguration subtitle =
                player.player.getCurrentMediaItem().localConfiguration.subtitleConfigurations.get(0);
        assertEquals(MimeTypes.APPLICATION_SUBRIP, subtitle.mimeType);
        assertEquals("night-train.en.srt", subtitle.uri.getLastPathSegment());
        // Apart from the added subtitle, the same stream URI and the 12000 ms position must
        // survive the reload.
        assertEquals("https://media.example/night-train/720.m3u8",
                player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(12_000, player.player.getCurrentPosition());
        assertEquals("English", player.getPlayerData().getSubtitleName());
    }

    @Test
    public void eachPickLoadsTheFileItsArchiveHoldsAndAMissingArchiveIsToldOf() throws InterruptedException {
        EasyPlexMainPlayer player = playFromHome("Night Train");
        // Picking 1, then 0, then 1 again checks that each pick replaces the loaded file in both
        // directions.
        assertEquals("night-train.fr.vtt", pick(player, 1, "night-train.fr.vtt"));
        assertEquals("night-train.en.srt", pick(player, 0, "night-train.en.srt"));
        assertEquals("night-train.fr.vtt", pick(player, 1, "night-train.fr.vtt"));

        // The server has no archive of the third one: the French subtitle stays, and the user is told.
        assertEquals("night-train.fr.vtt", pick(player, 2, null));
        assertEquals(player.getString(R.string.cannot_load_subs), ShadowToast.getTextOfLatestToast());
        assertEquals("French", player.getPlayerData().getSubtitleName());
    }

    /** Picks the subtitle at position, waits for its archive's file (or the failed download), then the load: the file the player plays beside the video. */
    private static String pick(EasyPlexMainPlayer player, int position, String file) throws InterruptedException {
        // String.valueOf turns a null file into "null", which is harmless to delete. Deleting the
        // awaited file first means the wait sees a file from this pick, not one left by an earlier
        // pick of the same row.
        File dir = player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath());
        File awaited = new File(dir, String.valueOf(file));
        awaited.delete();
        player.binding.subtitlesButton.performClick();
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        TestBackend.await(() -> (row[0] = player.binding.subtitleList.findViewHolderForAdapterPosition(position)) != null);
        ((PlayerBinder.BinderCallback) row[0]).binding.title.performClick();
        // With a file name it waits for that file to exist; with null it waits for a
        // "SubtitleDownloader" log message starting with "Subtitle download failed".
        TestBackend.await(() -> file != null ? awaited.exists() : ShadowLog.getLogsForTag("SubtitleDownloader").stream()
                .anyMatch(log -> log.msg.startsWith("Subtitle download failed")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return player.player.getCurrentMediaItem().localConfiguration.subtitleConfigurations.get(0).uri.getLastPathSegment();
    }
}
