/*
 * Static helpers that pass each notice on to DialogUtils. showUnavailable, showNotAvailable and
 * showNoStreams all open the same no-stream dialog. showNoEpisodes looks up its text from a string
 * resource first and shows it as a plain message.
 */
package util;

import android.content.Context;

import com.sylario.R;

import app.dialogs.DialogUtils;

/** The notices the episode and stream lists show when nothing can be played. */
public final class Navigator {

    private Navigator() {}

    public static void showMessage(Context context, String message) {
        DialogUtils.showMessage(context, message);
    }

    public static void showPremiumRequired(Context context) {
        DialogUtils.showPremiumDialog(context);
    }

    public static void showUnavailable(Context context) {
        DialogUtils.showNoStreamDialog(context);
    }

    public static void showNotAvailable(Context context) {
        DialogUtils.showNoStreamDialog(context);
    }

    public static void showNoStreams(Context context) {
        DialogUtils.showNoStreamDialog(context);
    }

    public static void showNoEpisodes(Context context) {
        // The text is read from the context's resources, so it follows the device language.
        DialogUtils.showMessage(context, context.getString(R.string.infra_no_episodes));
    }

    public static void showError(Context context) {
        DialogUtils.showErrorDialog(context);
    }
}
