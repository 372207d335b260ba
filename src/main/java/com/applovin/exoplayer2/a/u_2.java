package com.applovin.exoplayer2.a;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.download.DownloadItem;

import com.sylario.ui.viewmodels.AnimeViewModel;

import download.DownloadsAdapterListener;

import entity.FavoriteEntry;

import io.reactivex.rxjava3.functions.Action;

import models.MovieDetailsModel;

/**
 * The app's merged callbacks; c picks the branch, d and e are the captured objects.
 * 3: an item of a download row's menu was picked (d the row, e the download): the list's
 * listener pauses, resumes or deletes it. 6: an anime joins the local watchlist (d the anime view
 * model, e the anime).
 */
public final class u_2 implements PopupMenu.OnMenuItemClickListener, Action {

    public final int c;
    public final Object d;
    public final Object e;

    public u_2(int kind, Object target, Object value) {
        this.c = kind;
        this.d = target;
        this.e = value;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        DownloadsAdapterListener listener = ((downloads.DownloadsAdapter.ItemViewHolder) d).listener;
        listener.onMenuItemSelected(menuItem.getItemId(), (DownloadItem) e);
        return true;
    }

    @Override
    public void run() {
        AnimeViewModel viewModel = (AnimeViewModel) d;
        MovieDetailsModel anime = (MovieDetailsModel) e;
        viewModel.repository.favoritesDao.insert(new FavoriteEntry(Integer.parseInt(anime.getId()), "anime", anime.getName()));
    }
}
