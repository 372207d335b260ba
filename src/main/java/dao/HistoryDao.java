package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import entity.HistoryEntry;

import java.util.List;

import models.History;

/**
 * What was watched on this device, and where playback stopped.
 */
@Dao
public abstract class HistoryDao {

    @Query("SELECT * FROM history WHERE mediaId = :id")
    public abstract LiveData<HistoryEntry> getById(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(HistoryEntry entry);

    @Query("DELETE FROM history WHERE mediaId = :id")
    public abstract void deleteById(int id);

    @Query("DELETE FROM history")
    public abstract void clear();

    /** The titles of one type ("movie", "1" a serie's episode, "anime") watched on this device, newest first. */
    @Query("SELECT * FROM history WHERE type = :type ORDER BY dateWatched DESC")
    public abstract LiveData<List<HistoryEntry>> getByType(String type);

    /** Everything watched on this device, oldest first. */
    @Query("SELECT * FROM history ORDER BY dateWatched ASC")
    public abstract LiveData<List<HistoryEntry>> getAll();

    /**
     * Removes this title from the history.
     */
    public void delete(History history) {
        deleteById(Integer.parseInt(String.valueOf(history.getId())));
    }
}
