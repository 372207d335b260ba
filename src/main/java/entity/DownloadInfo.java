package entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.UUID;

/**
 * One download the download manager knows, stored in its database.
 */
@Entity(tableName = "download_info")
public class DownloadInfo {

    @PrimaryKey
    @NonNull
    public UUID id = UUID.randomUUID();
    public String url;
    public String fileName;
    public String mediaId;
    public String type;
    public int statusCode;
    public long totalBytes;
    /** Bytes on disk so far. */
    public long downloadedBytes;
    public long dateAdded;
    /** The key (AppUtils.getUserKey) of the user who started the download. */
    public String userKey;
}
