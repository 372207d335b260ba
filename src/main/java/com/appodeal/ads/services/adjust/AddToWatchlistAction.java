package com.appodeal.ads.services.adjust;

import app.player.ui.SeasonAdapter;

import entity.FavoriteEntry;

import io.reactivex.rxjava3.functions.Action;

import models.MovieDetailsModel;

/**
 * The app's merged actions; e picks the branch and d is the captured object.
 * 2: the serie of a season row joins the local watchlist (d the row; the serie is the adapter's
 * watchlistItem).
 */
public final class AddToWatchlistAction implements Action {

    public final Object d;
    public final int e;

    public AddToWatchlistAction(Object target, int kind) {
        this.d = target;
        this.e = kind;
    }

    @Override
    public void run() {
        SeasonAdapter.SeasonViewHolder holder = (SeasonAdapter.SeasonViewHolder) d;
        MovieDetailsModel serie = holder.outer.watchlistItem;
        holder.outer.analyticsTracker.database.insert(new FavoriteEntry(Integer.parseInt(serie.getId()), "serie", serie.getName()));
    }
}
