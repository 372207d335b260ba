package app.links;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.sylario.R;

import java.util.ArrayList;
import java.util.List;

import streams.StreamOption;

/**
 * The choice the stream callbacks make once the link resolver has delivered: with several
 * qualities the user picks one from a list (labelled by quality), otherwise the first stream is
 * taken. Nothing to play only shows a message.
 */
public final class StreamChoices {

    /** Plays the stream at an index of the delivered list. */
    public interface Player {
        void play(int index);
    }

    private StreamChoices() {
    }

    public static void choose(Context context, List<StreamOption> streams, boolean multiple, Player player) {
        if (streams == null || streams.isEmpty()) {
            unavailable(context);
            return;
        }
        if (!multiple || streams.size() == 1) {
            player.play(0);
            return;
        }
        CharSequence[] labels = new CharSequence[streams.size()];
        for (int i = 0; i < streams.size(); i++) {
            StreamOption option = streams.get(i);
            labels[i] = option.quality != null ? option.quality : String.valueOf(i + 1);
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.select_qualities)
                .setItems(labels, (dialog, which) -> player.play(which))
                .show();
    }

    /** Nothing to play. */
    public static void unavailable(Context context) {
        Toast.makeText(context, R.string.stream_unavailable, Toast.LENGTH_SHORT).show();
    }

    /** A resolve error: the link could not be turned into a stream. */
    public static void failed(Context context) {
        Toast.makeText(context, R.string.infra_error, Toast.LENGTH_SHORT).show();
    }

    /** The url of the stream at index. */
    public static String url(ArrayList<StreamOption> streams, int index) {
        return streams.get(index).url;
    }
}
