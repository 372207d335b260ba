/*
 * Opens Night Train from the home screen, opens the player's stream list and taps its second
 * entry, the 1080p backup. The player must switch to that stream while keeping the same title and
 * media id 20.
 */
package app.ads;

import static com.sylario.ui.player.activities.EasyPlexMainPlayerTest.playFromHome;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.sylario.TestBackend;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import resolver.LinkResolver;

@RunWith(RobolectricTestRunner.class)
public class PlayerStreamsTest {

    static {
        TestBackend.server.port();
    }

    @Test
    public void anotherServerFromThePlayersListPlaysInPlace() throws InterruptedException {
        EasyPlexMainPlayer player = playFromHome("Night Train");

        player.binding.streamsButton.performClick();
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        // Position 1 is the second row; the array carries the found holder out of the lambda.
        TestBackend.await(() -> (row[0] = player.binding.streamList.findViewHolderForAdapterPosition(1)) != null);
        PlaylistAdapter.ItemViewHolder backup = (PlaylistAdapter.ItemViewHolder) row[0];
        assertEquals("Backup - 1080p", backup.binding.title.getText().toString());
        backup.binding.title.performClick();

        TestBackend.await(() -> "https://media.example/night-train/1080.m3u8"
                .equals(player.player.getCurrentMediaItem().localConfiguration.uri.toString()));
        assertEquals("Night Train", player.binding.mediaTitle.getText().toString());
        // A media id still equal to 20 shows the switch happened inside the same player rather
        // than for another title.
        assertEquals("20", player.getPlayerData().getMediaId());
    }
}
