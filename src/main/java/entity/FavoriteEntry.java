package entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * One title the user marked as a favourite on this device: its server id and its kind ("movie",
 * "serie", "anime" or "stream").
 */
@Entity(tableName = "favorites", primaryKeys = {"mediaId", "type"})
public class FavoriteEntry {

    public int mediaId;
    @NonNull
    public String type = "";
    public String title;
    public long dateAdded;

    public FavoriteEntry() {
    }

    public FavoriteEntry(int mediaId, @NonNull String type, String title) {
        this.mediaId = mediaId;
        this.type = type;
        this.title = title;
        this.dateAdded = System.currentTimeMillis();
    }
}
