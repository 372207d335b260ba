package entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One title or episode the user watched on this device: its server id, name and where playback
 * stopped. An episode (type "1" for a serie's, "anime" for an anime's) is kept under its own id,
 * with its label ("S1E2") and its show's title and poster.
 */
@Entity(tableName = "history")
public class HistoryEntry {

    @PrimaryKey
    public int mediaId;
    public String title;
    public String type;
    public long position;
    public long dateWatched;
    public String episodeLabel;
    public String showTitle;
    public String posterPath;
    /** 1 when the title is for subscribers only: resuming it goes through the premium check again. */
    public int premium;

    public HistoryEntry() {
    }

    public HistoryEntry(int mediaId, String title, String type) {
        this.mediaId = mediaId;
        this.title = title;
        this.type = type;
        this.dateWatched = System.currentTimeMillis();
    }
}
