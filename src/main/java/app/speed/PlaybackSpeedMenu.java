package app.speed;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sylario.R;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.player.ui.StreamSelectListener;

/**
 * The playback-speed choice of the built-in player: a list of speeds; the chosen one is set on
 * {@link #player} and shown as the player's speed label (StreamSelectListener kind 1).
 */
public class PlaybackSpeedMenu {

    /** The speeds offered, slowest first; {@link #LABELS} names them in the same order. */
    static final float[] SPEEDS = {0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};
    static final String[] LABELS = {"0.25x", "0.5x", "0.75x", "1x", "1.25x", "1.5x", "2x"};

    public final EasyPlexMainPlayer activity;
    public final SimpleExoPlayer player;

    public PlaybackSpeedMenu(EasyPlexMainPlayer activity, SimpleExoPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    /** Shows the speeds; a pick applies and closes the list. */
    public void show() {
        ArrayList<Float> speeds = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < SPEEDS.length; i++) {
            speeds.add(SPEEDS[i]);
            labels.add(LABELS[i]);
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.playback_speed)
                .setItems(labels.toArray(new String[0]), new StreamSelectListener(1, this, speeds, labels))
                .show();
    }
}
