package entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One title or episode the user watched on this device: its server id, name and where playback
 * stopped.
 */
@Entity(tableName = "history")
public class HistoryEntry {

    @PrimaryKey
    public int mediaId;
    public String title;
    public String type;
    public long position;
    public long dateWatched;

    public HistoryEntry() {
    }

    public HistoryEntry(int mediaId, String title, String type) {
        this.mediaId = mediaId;
        this.title = title;
        this.type = type;
        this.dateWatched = System.currentTimeMillis();
    }
}
