package app.pagination;

import media.MediaItem;

import settings.SettingsProvider;

import w4.d_2;

public final class PageDataSourceFactory
extends d_2.b_2<Integer, MediaItem> {

    public final SettingsProvider settingsProvider;

    public final String query;

    /**
     * Every call builds a fresh PageDataSource from the same query and settings, so instances are
     * never shared.
     */
    @Override
    public d_2<Integer, MediaItem> a() {
        return new PageDataSource(query, settingsProvider);
    }

    public PageDataSourceFactory(String query, SettingsProvider settingsProvider) {
        this.settingsProvider = settingsProvider;
        this.query = query;
    }
}
