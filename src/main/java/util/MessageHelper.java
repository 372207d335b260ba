package util;

import android.content.Context;
import android.widget.Toast;

import com.sylario.R;

/**
 * Short messages the episode lists show when a row can't be played.
 */
public final class MessageHelper {

    private MessageHelper() {
    }

    /** The row has no stream to play. */
    public static void showStreamUnavailable(Context context) {
        Toast.makeText(context, R.string.stream_unavailable, Toast.LENGTH_SHORT).show();
    }

    /** The row is for premium members only and the signed-in user isn't one. */
    public static void showPremiumOnly(Context context) {
        Toast.makeText(context, R.string.infra_premium_required, Toast.LENGTH_SHORT).show();
    }
}
