package com.sylario.ui.moviedetails;

import android.app.Dialog;
import android.os.CountDownTimer;

import app.media.MediaItem;

/**
 * The wait shown in the web-view ad dialog before the movie plays: when it ends the dialog
 * closes and the movie streams.
 */
public class MovieDetailsActivity$Countdown extends CountDownTimer {

    public final MovieDetailsActivity activity;
    public final Dialog dialog;
    public final MediaItem item;

    public MovieDetailsActivity$Countdown(MovieDetailsActivity activity, Dialog dialog, MediaItem item) {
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
        activity.startStreaming(item);
    }
}
