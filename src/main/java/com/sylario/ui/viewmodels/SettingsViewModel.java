/*
 * Exposes the local watchlist as LiveData, taken once from the database when the view model is
 * built.
 */
package com.sylario.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.sylario.data.local.EasyPlexDatabase;

import entity.WatchlistEntry;

import java.util.List;

/**
 * The settings screen's data: the local "My List".
 */
public class SettingsViewModel extends ViewModel {

    public final LiveData<List<WatchlistEntry>> myList;

    public SettingsViewModel(EasyPlexDatabase database) {
        // The query's LiveData is kept, not a snapshot, so observers see later changes to the
        // watchlist.
        this.myList = database.watchlistDao().getAll();
    }
}
