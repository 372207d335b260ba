package app.listeners;

import static com.sylario.ui.player.activities.EasyPlexMainPlayerTest.playIntent;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.PlayerBinder;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.util.MimeTypes;
import com.sylario.TestBackend;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerSubtitleTest {

    static {
        TestBackend.server.port();
    }

    @Test
    public void pickedSubtitleIsDownloadedUnzippedAndPlayedBesideTheVideo() throws InterruptedException {
        EasyPlexMainPlayer player = Robolectric.buildActivity(EasyPlexMainPlayer.class, playIntent("20")).setup().get();
        player.player.seekTo(12_000);

        player.binding.subtitlesButton.performClick();
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        TestBackend.await(() -> (row[0] = player.binding.subtitleList.findViewHolderForAdapterPosition(0)) != null);
        PlayerBinder.BinderCallback english = (PlayerBinder.BinderCallback) row[0];
        assertEquals("English", english.binding.title.getText().toString());
        english.binding.title.performClick();

        // The archive from the server is unpacked beside it, then loaded a few seconds later.
        File dir = player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath());
        TestBackend.await(() -> new File(dir, "night-train.en.srt").exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        MediaItem.SubtitleConfiguration subtitle =
                player.player.getCurrentMediaItem().localConfiguration.subtitleConfigurations.get(0);
        assertEquals(MimeTypes.APPLICATION_SUBRIP, subtitle.mimeType);
        assertEquals("night-train.en.srt", subtitle.uri.getLastPathSegment());
        assertEquals("https://media.example/night-train/720.m3u8",
                player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(12_000, player.player.getCurrentPosition());
        assertEquals("English", player.getPlayerData().getSubtitleName());
    }
}
