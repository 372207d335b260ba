package downloads;

import android.app.NotificationManager;
import android.content.Context;

import entity.DownloadInfo;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The app-wide download controller: its notification channels, its repository, and the stored
 * downloads it was handed at start.
 */
public class DownloadController {

    public static volatile DownloadController instance;

    public final Context context;
    public final NotificationManager notificationManager;
    public final DownloadRepository repository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final List<DownloadInfo> downloads = new ArrayList<>();

    public DownloadController(Context context) {
        this.context = context.getApplicationContext();
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.repository = new DownloadRepository(this.context);
    }

    /**
     * Replaces the known downloads with the ones read from storage.
     */
    public void restoreDownloads(List<DownloadInfo> stored) {
        downloads.clear();
        downloads.addAll(stored);
    }
}
