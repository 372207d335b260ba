/*
 * Reads and writes the download_info table through Room. It offers blocking queries by id or media
 * id, a LiveData that follows a media's newest row, insert-or-replace and delete. getAll defers
 * the full ordered read until subscription.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import entity.DownloadInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.UUID;

/**
 * The stored downloads.
 */
@Dao
public abstract class DownloadDao {

    @Query("SELECT * FROM download_info ORDER BY dateAdded")
    public abstract List<DownloadInfo> getAllInfo();

    @Query("SELECT COUNT(*) > 0 FROM download_info WHERE mediaId = :mediaId")
    public abstract boolean isDownloaded(int mediaId);

    @Query("SELECT * FROM download_info WHERE id = :id")
    public abstract DownloadInfo getInfoById(UUID id);

    /**
     * Returns null when the media has no download; when there are several, the newest by dateAdded
     * wins.
     */
    @Query("SELECT * FROM download_info WHERE mediaId = :mediaId ORDER BY dateAdded DESC LIMIT 1")
    public abstract DownloadInfo getInfoByMediaId(String mediaId);

    /** The newest download of mediaId, read again whenever the downloads change. */
    @Query("SELECT * FROM download_info WHERE mediaId = :mediaId ORDER BY dateAdded DESC LIMIT 1")
    public abstract LiveData<DownloadInfo> getProgressByMediaId(String mediaId);

    /**
     * A row with the same primary key is replaced instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(DownloadInfo info);

    @Delete
    public abstract void delete(DownloadInfo info);

    /**
     * Every stored download, read when subscribed.
     */
    public Observable<List<DownloadInfo>> getAll() {
        // The query runs on the subscribing thread, once per subscription, so callers choose the
        // thread with subscribeOn.
        return Observable.fromCallable(this::getAllInfo);
    }
}
