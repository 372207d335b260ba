package entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One title on the user's local watchlist, by server id.
 */
@Entity(tableName = "watchlist")
public class WatchlistEntry {

    @PrimaryKey
    public int mediaId;
    public long dateAdded;

    public WatchlistEntry() {
    }

    public WatchlistEntry(int mediaId) {
        this.mediaId = mediaId;
        this.dateAdded = System.currentTimeMillis();
    }
}
