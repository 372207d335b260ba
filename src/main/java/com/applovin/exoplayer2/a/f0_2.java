package com.applovin.exoplayer2.a;

import android.util.Log;

import app.media.Movie;
import app.player.ui.WatchlistToggleObserver;

import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.viewmodels.AnimeViewModel;

import comments.CommentsAdapter;

import io.reactivex.rxjava3.functions.Action;

import java.io.File;

import models.MovieDetailsModel;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import utils.SubtitleDownloader;

/**
 * The app's merged callbacks; c picks the branch, d and e are the captured objects.
 * 2: a comment of an anime was deleted, so its comments reload (d the screen, e the anime id).
 * 5: a serie leaves the local watchlist (d the season row's observer, e the serie).
 * 7: a subtitle archive was downloaded for the player's subtitle list (d the row, e the subtitle
 * uri); its files are extracted beside it, where the follow-up task loads them.
 * 8: an anime leaves the local watchlist (d the anime view model, e the anime).
 */
public final class f0_2 implements Action, CommentsAdapter.ActionListener, SubtitleDownloader.Listener {

    public final int c;
    public final Object d;
    public final Object e;

    public f0_2(int kind, Object target, Object value) {
        this.c = kind;
        this.d = target;
        this.e = value;
    }

    @Override
    public void onAction() {
        AnimeDetailsActivity activity = (AnimeDetailsActivity) d;
        activity.viewModel.loadComments(Integer.parseInt((String) e));
    }

    @Override
    public void run() {
        switch (c) {
            case 5: {
                WatchlistToggleObserver observer = (WatchlistToggleObserver) d;
                Movie serie = (Movie) e;
                observer.owner.adapter.analyticsTracker.watchlistDao.delete(Integer.parseInt(String.valueOf(serie.getId())));
                break;
            }
            case 8: {
                AnimeViewModel viewModel = (AnimeViewModel) d;
                MovieDetailsModel anime = (MovieDetailsModel) e;
                viewModel.repository.favoritesDao.delete(Integer.parseInt(anime.getId()), "anime");
                break;
            }
            default:
                throw new IllegalStateException("No action of kind " + c);
        }
    }

    @Override
    public void onDownloadComplete(File file) throws ZipException {
        Log.d("SubtitleDownloader", "Subtitle archive downloaded for " + e);
        new ZipFile(file).extractAll(file.getParent());
    }
}
