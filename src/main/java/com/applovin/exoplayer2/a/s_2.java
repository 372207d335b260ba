package com.applovin.exoplayer2.a;

import b9.StreamingItem;

import com.sylario.ui.seriedetails.SerieDetailsActivity;
import com.sylario.ui.viewmodels.StreamingDetailViewModel;

import comments.CommentsAdapter;

/**
 * The app's merged callbacks; c picks the branch, d and e are the captured objects.
 * 1: a comment of a serie was deleted, so its comments reload (d the screen, e the serie id).
 * 3: a live channel leaves the local watchlist (d the channel's view model, e the channel).
 */
public final class s_2 implements CommentsAdapter.ActionListener, Runnable {

    public final int c;
    public final Object d;
    public final Object e;

    public s_2(int kind, Object target, Object value) {
        this.c = kind;
        this.d = target;
        this.e = value;
    }

    @Override
    public void onAction() {
        SerieDetailsActivity activity = (SerieDetailsActivity) d;
        activity.serieDetailViewModel.loadComments(Integer.parseInt((String) e));
    }

    @Override
    public void run() {
        StreamingDetailViewModel viewModel = (StreamingDetailViewModel) d;
        StreamingItem channel = (StreamingItem) e;
        viewModel.repository.favoritesDao.delete(Integer.parseInt(channel.getId()), "streaming");
    }
}
