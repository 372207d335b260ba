/*
 * Turns each notification action into a call on the download engine, and every action arrives
 * through onStartCommand. Bulk pause, resume and shutdown read every stored download from the dao
 * on the io scheduler and pass their ids to the engine; shutdown also stops the service once that
 * update is done. The single pause or resume flips one download according to its stored status,
 * while cancel goes to the engine directly. The engine and dao are set in onCreate, before any
 * command, and pending work is held in disposables until onDestroy.
 */
package com.sylario.ui.downloadmanager.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sylario.ui.downloadmanager.core.storage.AppDatabase;

import dao.DownloadDao;

import engine.DownloadEngine;

import entity.DownloadInfo;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

/**
 * Runs the download notification's actions (sent by its NotificationReceiver): pause or resume
 * every download, pause or resume one, cancel one (removing what it downloaded), and stop all
 * downloads when the app is shut down from the notification.
 */
public class DownloadService extends Service {

    /**
     * Actions are matched by exact string equality, so the sender must use these full names.
     */
    private static final String PREFIX = "com.sylario.ui.downloadmanager.receiver.NotificationReceiver.";
    public static final String ACTION_SHUTDOWN_APP = PREFIX + "NOTIFY_ACTION_SHUTDOWN_APP";
    public static final String ACTION_PAUSE_ALL = PREFIX + "NOTIFY_ACTION_PAUSE_ALL";
    public static final String ACTION_RESUME_ALL = PREFIX + "NOTIFY_ACTION_RESUME_ALL";
    public static final String ACTION_PAUSE_RESUME = PREFIX + "NOTIFY_ACTION_PAUSE_RESUME";
    public static final String ACTION_CANCEL = PREFIX + "NOTIFY_ACTION_CANCEL";
    public static final String EXTRA_ID = "id";

    private final CompositeDisposable disposables = new CompositeDisposable();
    public DownloadEngine engine;
    public DownloadDao dao;

    @Override
    public void onCreate() {
        super.onCreate();
        engine = DownloadEngine.getInstance(this);
        dao = AppDatabase.getInstance(this).downloadDao();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or one with no action does nothing.
        String action = intent != null ? intent.getAction() : null;
        if (action == null) {
            return START_NOT_STICKY;
        }
        Serializable id = intent.getSerializableExtra(EXTRA_ID);
        if (ACTION_PAUSE_ALL.equals(action)) {
            updateAll(false, false);
        } else if (ACTION_RESUME_ALL.equals(action)) {
            updateAll(true, false);
        } else if (ACTION_SHUTDOWN_APP.equals(action)) {
            updateAll(false, true);
        } else if (ACTION_PAUSE_RESUME.equals(action) && id != null) {
            disposables.add(Completable.fromAction(() -> {
                        // The id extra must be a UUID string here.
                        DownloadInfo info = dao.getInfoById(UUID.fromString(id.toString()));
                        if (info != null) {
                            // Running or pending counts as active, so the flag passed is the
                            // opposite: a running download gets false and pauses, a paused one
                            // gets true and resumes.
                            boolean running = info.statusCode == DownloadEngine.STATUS_RUNNING
                                    || info.statusCode == DownloadEngine.STATUS_PENDING;
                            engine.updateDownloads(new String[]{info.id.toString()}, !running);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe());
        } else if (ACTION_CANCEL.equals(action) && id != null) {
            // Unlike the other actions, this runs on the calling thread without looking up the
            // stored entry.
            engine.deleteDownloads(new String[]{id.toString()}, true);
        }
        // Not sticky: once killed, the service is not restarted until a new action arrives.
        return START_NOT_STICKY;
    }

    /** Pauses (resume false) or resumes every stored download; stop also ends the service. */
    private void updateAll(boolean resume, boolean stop) {
        // The dao is read on the io scheduler, off the main thread.
        disposables.add(Completable.fromAction(() -> {
                    List<DownloadInfo> infos = dao.getAllInfo();
                    // With no stored downloads the engine gets an empty array.
                    String[] ids = new String[infos.size()];
                    for (int i = 0; i < ids.length; i++) {
                        ids[i] = infos.get(i).id.toString();
                    }
                    engine.updateDownloads(ids, resume);
                })
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                    if (stop) {
                        // An error stops the service even when stop is false.
                        stopSelf();
                    }
                }, error -> stopSelf()));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Disposes every pending subscription, so no stopSelf callback runs after the service is
        // gone.
        disposables.clear();
        super.onDestroy();
    }
}
