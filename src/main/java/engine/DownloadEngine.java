package engine;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import androidx.preference.PreferenceManager;

import app.util.DeviceUtils;

import com.sylario.ui.downloadmanager.core.exception.HttpException;
import com.sylario.ui.downloadmanager.core.storage.AppDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import dao.DownloadDao;
import entity.DownloadInfo;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;
import network.NetworkMonitor;
import okhttp3.HttpUrl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import policy.NetworkRulesImpl;

/**
 * The download manager's engine: runs, pauses and deletes the downloads stored in
 * {@link AppDatabase}. A download is fetched with OkHttp into the app's download folder and
 * resumes from the bytes already on disk (an HTTP range request); once finished it is moved into
 * the folder the download settings name, if any. Each action runs on the IO
 * scheduler; when a download's stored info can't be read, the listeners' onInfoError is called.
 * Every stored change is announced on {@link #changes} and in the download's notification.
 */
public class DownloadEngine {

    public static final int STATUS_PENDING = 190;
    public static final int STATUS_RUNNING = 192;
    public static final int STATUS_PAUSED = 193;
    public static final int STATUS_SUCCESS = 200;
    /** A failure that is not an HTTP status (network, disk); HTTP failures keep their own code. */
    public static final int STATUS_ERROR = 491;

    private static volatile DownloadEngine instance;

    public final List<DownloadEngineListener> listeners = new CopyOnWriteArrayList<>();

    private final Context context;
    private final DownloadDao dao;
    private final OkHttpClient client;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /** The calls of the downloads running now, by download id. */
    private final Map<UUID, Call> running = new ConcurrentHashMap<>();
    /** Emits each time a stored download changed (added, progressed, paused, finished, deleted). */
    public final Subject<Long> changes = BehaviorSubject.createDefault(0L).toSerialized();
    public final DownloadNotifier notifier;

    public static DownloadEngine getInstance(Context context) {
        // A new application (a restarted process) gets its own engine.
        if (instance == null || instance.context != context.getApplicationContext()) {
            synchronized (DownloadEngine.class) {
                if (instance == null || instance.context != context.getApplicationContext()) {
                    Context appContext = context.getApplicationContext();
                    instance = new DownloadEngine(appContext, AppDatabase.getInstance(appContext).downloadDao(), new OkHttpClient());
                }
            }
        }
        return instance;
    }

    public DownloadEngine(Context context, DownloadDao dao, OkHttpClient client) {
        this.context = context;
        this.dao = dao;
        this.client = client;
        this.notifier = new DownloadNotifier(context);
    }

    /**
     * Stores a new download of url (absolute, or relative to the app's server) named fileName
     * and starts it; mediaId and type tell which title it is.
     */
    public DownloadInfo enqueue(String url, String fileName, String mediaId, String type) {
        DownloadInfo info = new DownloadInfo();
        HttpUrl server = HttpUrl.get(util.AppConfig.BASE_URL);
        HttpUrl resolved = server.resolve(url);
        info.url = resolved != null ? resolved.toString() : url;
        info.fileName = fileName;
        info.mediaId = mediaId;
        info.type = type;
        info.userKey = app.util.AppUtils.getUserKey(context);
        info.statusCode = STATUS_PENDING;
        info.dateAdded = System.currentTimeMillis();
        disposables.add(Completable.fromAction(() -> {
                    dao.insert(info);
                    changed(info);
                    run(info);
                })
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, new com.applovin.exoplayer2.a.n0_2(3, this, info.id)));
        return info;
    }

    private void changed(DownloadInfo info) {
        notifier.show(info);
        changes.onNext(System.nanoTime());
        // The summary (pause all, resume all) stays while a download is unfinished.
        for (DownloadInfo stored : dao.getAllInfo()) {
            if (stored.statusCode != STATUS_SUCCESS) {
                return;
            }
        }
        notifier.cancelSummary();
    }

    public boolean hasListeners() {
        return !listeners.isEmpty();
    }

    /**
     * Starts (resume true) or pauses (resume false) the given downloads. A null id is skipped.
     */
    public void updateDownloads(String[] ids, boolean resume) {
        for (String id : ids) {
            if (id == null) {
                continue;
            }
            UUID uuid = UUID.fromString(id);
            disposables.add(Completable.fromAction(() -> {
                        DownloadInfo info = readInfo(uuid);
                        if (resume) {
                            run(info);
                        } else {
                            pause(info);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> { }, new com.applovin.exoplayer2.a.n0_2(3, this, uuid)));
        }
    }

    /**
     * Removes the given downloads, stopping any that run; withFile also deletes what was
     * downloaded. A null id is skipped.
     */
    public void deleteDownloads(String[] ids, boolean withFile) {
        for (String id : ids) {
            if (id == null) {
                continue;
            }
            UUID uuid = UUID.fromString(id);
            disposables.add(Completable.fromAction(() -> delete(readInfo(uuid), withFile))
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> { }, new com.applovin.exoplayer2.a.n0_2(3, this, uuid)));
        }
    }

    /** Where a download's bytes go. */
    public File fileOf(DownloadInfo info) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "downloads");
        }
        dir.mkdirs();
        return new File(dir, info.fileName != null ? info.fileName : info.id.toString());
    }

    private DownloadInfo readInfo(UUID id) {
        DownloadInfo info = dao.getInfoById(id);
        if (info == null) {
            throw new IllegalArgumentException("No download " + id);
        }
        return info;
    }

    private void pause(DownloadInfo info) {
        Call call = running.remove(info.id);
        if (call != null) {
            // The running fetch stores the paused status when its call ends.
            call.cancel();
        } else if (info.statusCode != STATUS_SUCCESS) {
            info.statusCode = STATUS_PAUSED;
            dao.insert(info);
            changed(info);
        }
    }

    private void delete(DownloadInfo info, boolean withFile) {
        synchronized (this) {
            Call call = running.remove(info.id);
            if (call != null) {
                call.cancel();
            }
            dao.delete(info);
        }
        if (withFile) {
            fileOf(info).delete();
        }
        notifier.cancel(info);
        changed(null);
    }

    /**
     * Fetches the download on the calling (IO) thread, from where the file on disk ends; it waits
     * (pending) while the network breaks the download rules (unmetered only, no roaming).
     */
    private void run(DownloadInfo info) {
        if (info.statusCode == STATUS_SUCCESS || running.containsKey(info.id)) {
            return;
        }
        if (!DeviceUtils.isNetworkUsable(new NetworkRulesImpl(PreferenceManager.getDefaultSharedPreferences(context)),
                new NetworkMonitor(context))) {
            info.statusCode = STATUS_PENDING;
            dao.insert(info);
            changed(info);
            return;
        }
        File file = fileOf(info);
        long have = file.exists() ? file.length() : 0;
        Request.Builder request = new Request.Builder().url(info.url);
        if (have > 0) {
            request.header("Range", "bytes=" + have + "-");
        }
        Call call = client.newCall(request.build());
        if (running.putIfAbsent(info.id, call) != null) {
            return;
        }
        info.statusCode = STATUS_RUNNING;
        info.downloadedBytes = have;
        store(info, call);
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new HttpException("Download failed: " + response.code(), response.code());
            }
            // 206: the server honoured the range, so the bytes continue the file.
            boolean append = response.code() == 206;
            ResponseBody body = response.body();
            long length = body.contentLength();
            if (length >= 0) {
                info.totalBytes = (append ? have : 0) + length;
            }
            info.downloadedBytes = append ? have : 0;
            long shown = System.currentTimeMillis();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    info.downloadedBytes += read;
                    // The progress is stored and shown a few times a second, not per buffer.
                    if (System.currentTimeMillis() - shown >= 200) {
                        shown = System.currentTimeMillis();
                        store(info, call);
                    }
                }
            }
            info.statusCode = STATUS_SUCCESS;
            try {
                moveIfChosen(file);
            } catch (IOException e) {
                // The finished file stays in the app's download folder when it can't be moved.
            }
        } catch (HttpException e) {
            info.statusCode = e.statusCode;
        } catch (IOException e) {
            info.statusCode = call.isCanceled() ? STATUS_PAUSED : STATUS_ERROR;
        } finally {
            synchronized (this) {
                running.remove(info.id, call);
                // A download deleted while it ran stays deleted.
                if (dao.getInfoById(info.id) != null) {
                    dao.insert(info);
                    changed(info);
                }
            }
        }
    }

    /** Stores and shows a running download's state, unless it was paused or deleted meanwhile. */
    private synchronized void store(DownloadInfo info, Call call) {
        if (running.get(info.id) == call) {
            dao.insert(info);
            changed(info);
        }
    }

    /**
     * Moves a finished download into the folder chosen in the download settings ("move after
     * download in", a document tree), when one is chosen.
     */
    private void moveIfChosen(File file) throws IOException {
        String folder = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(com.sylario.R.string.pref_key_move_after_download_in), null);
        if (folder == null) {
            return;
        }
        Uri tree = Uri.parse(folder);
        Uri moved = DocumentsContract.createDocument(context.getContentResolver(),
                DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree)),
                "application/octet-stream", file.getName());
        try (InputStream in = new FileInputStream(file); OutputStream out = context.getContentResolver().openOutputStream(moved)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        file.delete();
    }
}
