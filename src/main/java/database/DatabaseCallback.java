/*
 * Room calls onCreate only when the database is first created, not on later opens. On that first
 * creation this posts true to AppDatabase's existence LiveData.
 */
package database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.sylario.ui.downloadmanager.core.storage.AppDatabase;

/**
 * Tells AppDatabase's observers that the download database exists once Room has created it.
 */
public final class DatabaseCallback extends RoomDatabase.Callback {

    public final Context context;

    public DatabaseCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
        AppDatabase database = AppDatabase.instance;
        // Nothing is posted while the static instance is still unassigned.
        if (database != null) {
            database.databaseExistsLiveData.postValue(true);
        }
    }
}
