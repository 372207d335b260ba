/*
 * Walks the player's menu dialog through three actions on one playing title. Restart seeks back to
 * position zero and closes the menu. The speed list's sixth entry sets playback to 1.5x and
 * updates the speed label. In the track chooser, the off option of the second track group disables
 * audio while video stays on. collect gathers the radio buttons with a given label from a view
 * tree.
 */
package app.actions;

import static com.sylario.ui.player.activities.EasyPlexMainPlayerTest.playIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioButton;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import app.tracks.TrackChooserDialog;

import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayerMenuTest {

    static {
        // Asks the shared test server for its port when the class loads and drops the value, so
        // the call is made only for its side effect.
        TestBackend.server.port();
    }

    @Test
    public void menuRestartsFromZeroSetsTheSpeedAndTurnsAudioOff() {
        EasyPlexMainPlayer player = Robolectric.buildActivity(EasyPlexMainPlayer.class, playIntent("20")).setup().get();
        // Starting 30 seconds in makes a restart back to zero observable.
        player.player.seekTo(30_000);

        player.binding.menuButton.performClick();
        player.menuDialog.findViewById(R.id.restart).performClick();
        assertEquals(0, player.player.getCurrentPosition());
        assertFalse(player.menuDialog.isShowing());

        player.binding.menuButton.performClick();
        player.menuDialog.findViewById(R.id.speed).performClick();
        AlertDialog speeds = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 5 is the sixth item of the speed list, which the asserts below expect to be
        // 1.5x.
        speeds.getListView().performItemClick(null, 5, 5);
        assertEquals(1.5f, player.player.getPlaybackParameters().speed, 0f);
        assertEquals("Speed (1.5x)", player.getPlayerData().speedLabel.get());

        player.binding.menuButton.performClick();
        player.menuDialog.findViewById(R.id.tracks).performClick();
        // Runs pending main-looper work so that the track chooser fragment has been added before
        // it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        TrackChooserDialog chooser = (TrackChooserDialog) player.getSupportFragmentManager().findFragmentByTag("tracks");
        AlertDialog tracks = (AlertDialog) chooser.getDialog();
        List<RadioButton> off = new ArrayList<>();
        collect(tracks.getWindow().getDecorView(), player.getString(R.string.infra5_track_off), off);
        off.get(1).performClick(); // video first, then audio
        tracks.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.player.getTrackSelectionParameters().disabledTrackTypes.contains(TrackChooserDialog.TRACK_TYPE_AUDIO));
        assertFalse(player.player.getTrackSelectionParameters().disabledTrackTypes.contains(TrackChooserDialog.TRACK_TYPE_VIDEO));
    }

    /**
     * The walk is depth-first and pre-order, so matching radio buttons are listed in the order
     * they appear in the view tree.
     */
    private static void collect(View view, String text, List<RadioButton> found) {
        if (view instanceof RadioButton && text.contentEquals(((RadioButton) view).getText())) {
            found.add((RadioButton) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }
}
