package app.player.ui;

import android.app.Dialog;
import android.view.View;

import app.media.Movie;

/**
 * The "watch an ad" button of a season row's locked title: shows the web-page pre-roll dialog and
 * plays the movie when its countdown ends.
 */
public final class WatchAdsListener implements View.OnClickListener {

    public final SeasonAdapter.SeasonViewHolder viewHolder;
    public final Movie movie;
    public final Dialog dialog;

    public WatchAdsListener(SeasonAdapter.SeasonViewHolder viewHolder, Movie movie, Dialog dialog) {
        this.viewHolder = viewHolder;
        this.movie = movie;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.show();
        AutoCloseTimer timer = new AutoCloseTimer(this, dialog, movie);
        viewHolder.adapter.countDownTimer = timer;
        timer.start();
    }
}
