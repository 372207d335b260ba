package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import entity.FavoriteEntry;

/**
 * The favourites kept on this device.
 */
@Dao
public abstract class FavoriteDao {

    @Query("SELECT COUNT(*) > 0 FROM favorites WHERE mediaId = :id AND type = :type")
    public abstract boolean exists(int id, String type);

    @Query("SELECT COUNT(*) > 0 FROM favorites WHERE mediaId = :id")
    public abstract boolean hasItem(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(FavoriteEntry entry);

    @Query("DELETE FROM favorites WHERE mediaId = :id AND type = :type")
    public abstract void delete(int id, String type);

    /** Removes the favourite with this id, whatever its type (the favourites list's delete). */
    @Query("DELETE FROM favorites WHERE mediaId = :id")
    public abstract void deleteById(int id);

    @Query("SELECT * FROM favorites ORDER BY dateAdded DESC")
    public abstract java.util.List<entity.FavoriteEntry> getAll();

    @Query("DELETE FROM favorites")
    public abstract void clear();

    /**
     * Whether the title with this id (a movie, or a live channel, whose ids the server keeps
     * apart) is a favourite.
     */
    public boolean isFavorite(int id) {
        return hasItem(id);
    }

    /**
     * Whether the movie with this id is a favourite.
     */
    public boolean hasMovie(int id) {
        return exists(id, "movie");
    }
}
