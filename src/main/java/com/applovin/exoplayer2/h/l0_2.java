package com.applovin.exoplayer2.h;

import downloads.DownloadController;

import entity.DownloadInfo;

import app.player.ui.SeasonAdapter;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import logging.Analytics;

/**
 * The app's merged result consumers; c picks the branch and d is the captured object.
 * 2: the stored downloads for the DownloadController. 14: loading the streaming details'
 * comments failed (d is the view model); the error is logged and the list stays as it was.
 * 7 (an action): the serie of a season row leaves the local watchlist (d the row; the serie is
 * the adapter's watchlistItem).
 */
public final class l0_2 implements Consumer<Object>, Action {

    public final Object d;
    public final int c;

    public l0_2(Object target, int kind) {
        this.d = target;
        this.c = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object result) {
        switch (c) {
            case 2:
                ((DownloadController) d).restoreDownloads((List<DownloadInfo>) result);
                break;
            case 14:
                Analytics.logger.info("Loading comments failed: " + result);
                break;
            default:
                throw new IllegalStateException("No consumer of kind " + c);
        }
    }

    @Override
    public void run() {
        SeasonAdapter.SeasonViewHolder holder = (SeasonAdapter.SeasonViewHolder) d;
        holder.outer.analyticsTracker.database.delete(Integer.parseInt(holder.outer.watchlistItem.getId()), "serie");
    }
}
