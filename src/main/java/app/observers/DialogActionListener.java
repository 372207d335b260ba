package app.observers;

import android.view.View;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.snackbar.Snackbar;
import com.sylario.ui.login.LoginActivity;

import app.media.MediaItem;
import app.util.AppUtils;

import com.sylario.ui.moviedetails.MovieDetailsActivity;

/**
 * The options button of a details screen. Kind 7: the movie details screen's item goes to the
 * share dialog (apps that can send it on). Kind 1: the login button of a details screen's
 * sign-in snackbar (target the screen, item the snackbar): the snackbar closes and the login
 * screen opens in place of the details screen.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    public DialogActionListener(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                Activity activity = (Activity) target;
                Snackbar snackbar = (Snackbar) item;
                snackbar.dismiss();
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
                break;
            }
            case 7: {
                MovieDetailsActivity activity = (MovieDetailsActivity) target;
                MediaItem movie = (MediaItem) item;
                AppUtils.openShareDialog(activity, movie, activity.settingsManager, "movie");
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
