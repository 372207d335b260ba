package dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import entity.DownloadInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * The stored downloads.
 */
@Dao
public abstract class DownloadDao {

    @Query("SELECT * FROM download_info ORDER BY dateAdded")
    public abstract List<DownloadInfo> getAllInfo();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(DownloadInfo info);

    @Delete
    public abstract void delete(DownloadInfo info);

    /**
     * Every stored download, read when subscribed.
     */
    public Observable<List<DownloadInfo>> getAll() {
        return Observable.fromCallable(this::getAllInfo);
    }
}
