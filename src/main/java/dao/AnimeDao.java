package dao;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * The animes among the favourites kept on this device.
 */
@Dao
public abstract class AnimeDao {

    @Query("SELECT COUNT(*) > 0 FROM favorites WHERE mediaId = :id AND type = :type")
    public abstract boolean exists(int id, String type);

    /**
     * Whether the anime with this id is a favourite.
     */
    public boolean hasAnime(int id) {
        return exists(id, "anime");
    }
}
