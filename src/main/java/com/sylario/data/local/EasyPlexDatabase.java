/*
 * Room database over four entity tables for downloads, favorites, watchlist and history, with
 * Converters handling field types Room cannot store directly. Room generates the concrete
 * subclass, and each abstract DAO getter returns the generated accessor that callers query
 * through.
 */
package com.sylario.data.local;

import dao.AnimeDao;
import dao.CastDao;
import dao.DownloadDao;
import dao.FavoriteDao;
import dao.GenreDao;
import dao.HistoryDao;
import dao.WatchlistDao;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import database.Converters;

import entity.DownloadInfo;
import entity.FavoriteEntry;
import entity.HistoryEntry;
import entity.WatchlistEntry;

/**
 * exportSchema is false, so no schema file is written at build time; version 3 is the schema
 * number Room checks when it opens the database.
 */
@Database(entities = {DownloadInfo.class, FavoriteEntry.class, WatchlistEntry.class, HistoryEntry.class}, version = 3, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class EasyPlexDatabase extends RoomDatabase {
    public abstract HistoryDao historyDao();

    public abstract GenreDao genreDao();

    public abstract CastDao castDao();

    public abstract AnimeDao animeDao();

    public abstract WatchlistDao watchlistDao();

    public abstract FavoriteDao favoriteDao();

    public abstract DownloadDao downloadDao();
}
