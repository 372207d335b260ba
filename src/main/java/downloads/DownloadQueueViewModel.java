package downloads;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.sylario.ui.downloadmanager.core.storage.AppDatabase;

import engine.DownloadEngine;

import entity.DownloadInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * The download queue screen's state: the stored downloads, and the engine that pauses, resumes and
 * deletes them.
 */
public class DownloadQueueViewModel extends AndroidViewModel {

    public final DownloadEngine engine;

    public DownloadQueueViewModel(@NonNull Application application) {
        super(application);
        engine = DownloadEngine.getInstance(application);
    }

    /** The stored downloads, re-read on each change the engine announces. */
    public Observable<List<DownloadInfo>> observeDownloads() {
        return engine.changes.observeOn(Schedulers.io())
                .map(change -> AppDatabase.getInstance(getApplication()).downloadDao().getAllInfo());
    }
}
