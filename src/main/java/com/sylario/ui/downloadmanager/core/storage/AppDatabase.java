/*
 * Room database of download records, created lazily as a process-wide singleton by getInstance. It
 * is rebuilt whenever the caller's application context differs from the one it was built for. It
 * drops existing data on a schema version change instead of migrating, and it allows queries on
 * the main thread. After a build, it posts true to databaseExistsLiveData if the database file is
 * already on disk.
 */
package com.sylario.ui.downloadmanager.core.storage;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import dao.DownloadDao;
import dao.FileDao;

import database.Converters;
import database.DatabaseCallback;

import entity.DownloadInfo;

@Database(entities = {DownloadInfo.class}, version = 2, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {

    // Volatile so that the unlocked first check in getInstance sees a fully built instance.
    public static volatile AppDatabase instance;
    /** The application the instance belongs to: a new application (a restarted process) gets its own. */
    private static Context owner;

    public static AppDatabase getInstance(Context context) {
        if (instance == null || owner != context.getApplicationContext()) {
            synchronized (AppDatabase.class) {
                // The check is repeated under the lock, so two threads that both passed the outer
                // check do not each build a database.
                if (instance == null || owner != context.getApplicationContext()) {
                    Context appContext = context.getApplicationContext();
                    instance = Room
                            .databaseBuilder(appContext, AppDatabase.class, "easyplex_downloader.db")
                            .addCallback(new DatabaseCallback(appContext))
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build();
                    owner = appContext;

                    // Room opens the file lazily rather than in build(), so this check finds only
                    // a file created before this call.
                    if (appContext.getDatabasePath("easyplex_downloader.db").exists()) {
                        // postValue works from any thread and delivers the value on the main
                        // thread later. If no file exists, the LiveData stays without a value.
                        instance.databaseExistsLiveData.postValue(true);
                    }
                }
            }
        }
        return instance;
    }

    public final MutableLiveData<Boolean> databaseExistsLiveData = new MutableLiveData<>();

    public abstract DownloadDao downloadDao();
    public abstract FileDao fileDao();

}
