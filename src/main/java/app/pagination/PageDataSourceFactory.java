/*
 * Builds a new PageDataSource for the same query and settings each time the paging library asks,
 * which it does again after a data source is invalidated.
 */
package app.pagination;

import app.media.MediaItem;

import settings.SettingsProvider;

import androidx.paging.DataSource;

public final class PageDataSourceFactory
extends DataSource.Factory<Integer, MediaItem> {

    public final SettingsProvider settingsProvider;

    public final String query;

    @Override
    public DataSource<Integer, MediaItem> create() {
        return new PageDataSource(query, settingsProvider);
    }

    public PageDataSourceFactory(String query, SettingsProvider settingsProvider) {
        this.settingsProvider = settingsProvider;
        this.query = query;
    }
}
