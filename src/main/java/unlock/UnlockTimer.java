package unlock;

import android.app.Dialog;
import android.os.CountDownTimer;

import com.sylario.ui.moviedetails.MovieDetailsActivity;

import app.media.MediaItem;

/**
 * The wait shown in the web-view ad dialog that unlocks a movie's download ("WithAdsUnlock"):
 * when it ends the dialog closes and the download starts.
 */
public final class UnlockTimer extends CountDownTimer {

    public final MovieDetailsActivity activity;
    public final Dialog dialog;
    public final MediaItem item;

    public UnlockTimer(MovieDetailsActivity activity, Dialog dialog, MediaItem item) {
        super(10000, 1000);
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        activity.startDownload(item);
    }
}
