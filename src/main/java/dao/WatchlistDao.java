/*
 * Keeps watchlist membership in Room, keyed by numeric media id. Saves go through insert with
 * REPLACE, so saving an id that is already present overwrites its row instead of failing. Checks
 * and deletes match on mediaId alone.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.media.MediaItem;

import entity.WatchlistEntry;

import media.EpisodeModel;

/**
 * The watchlist kept on this device.
 */
@Dao
public abstract class WatchlistDao {

    @Query("SELECT COUNT(*) > 0 FROM watchlist WHERE mediaId = :id")
    public abstract boolean isInWatchlist(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(WatchlistEntry entry);

    @Query("DELETE FROM watchlist WHERE mediaId = :id")
    public abstract void delete(int id);

    @Query("DELETE FROM watchlist")
    public abstract void clear();

    public boolean contains(int id) {
        return isInWatchlist(id);
    }

    public void save(MediaItem item) {
        // Converts the id through its string form. Integer.parseInt throws NumberFormatException
        // when that text is not a plain int, for example a value beyond the int range.
        insert(new WatchlistEntry(Integer.parseInt(String.valueOf(item.getId()))));
    }

    public void save(EpisodeModel episode) {
        insert(new WatchlistEntry(Integer.parseInt(String.valueOf(episode.getId()))));
    }

    @Query("SELECT * FROM watchlist")
    public abstract androidx.lifecycle.LiveData<java.util.List<WatchlistEntry>> getAll();
}
