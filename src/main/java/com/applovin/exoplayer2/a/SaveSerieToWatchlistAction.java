package com.applovin.exoplayer2.a;

import app.media.MediaItem;

import com.sylario.ui.viewmodels.SerieDetailViewModel;

import io.reactivex.rxjava3.functions.Action;

/**
 * The app's merged callbacks; c picks the branch, d and e are the captured objects.
 * 3: a serie joins the local watchlist (d the serie view model, e the serie); run in the
 * background by the serie screen's watchlist button (MultiClickListener).
 */
public final class SaveSerieToWatchlistAction implements Action {

    public final int c;
    public final Object d;
    public final Object e;

    public SaveSerieToWatchlistAction(int kind, Object target, Object value) {
        this.c = kind;
        this.d = target;
        this.e = value;
    }

    @Override
    public void run() {
        SerieDetailViewModel viewModel = (SerieDetailViewModel) d;
        viewModel.repository.watchlistDao.save((MediaItem) e);
    }
}
