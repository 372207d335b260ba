package repository;

import android.content.Context;

import com.sylario.data.local.EasyPlexDatabase;

import java.io.File;

/**
 * The data kept on the device: the local database and the cache directory. Sign-out clears both.
 */
public class LocalRepository {

    public final EasyPlexDatabase database;
    public final Context context;

    public LocalRepository(EasyPlexDatabase database, Context context) {
        this.database = database;
        this.context = context.getApplicationContext();
    }

    /** Deletes every table of the local database (history, favourites, watchlist...). */
    public void clearData() {
        database.clearAllTables();
    }

    public void clearRecords() {
        clearData();
    }

    /** Deletes the files of the app's cache directory. */
    public void clearCache() {
        deleteContents(context.getCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
