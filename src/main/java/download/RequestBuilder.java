/*
 * Each start call downloads on a new plain thread, using one OkHttpClient shared by all builders.
 * A partial file is resumed when overwrite is off. Callbacks are posted to a main-looper Handler,
 * so the listener runs on the UI thread in the order they were posted. The request field must be
 * set before start, which reads it once, so reassigning the field later does not affect a running
 * download.
 */
package download;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs one {@link DownloadRequest}: fetches its url into its file on a background thread and
 * reports the progress and the completed file to a {@link DownloadListener} on the main thread.
 */
public final class RequestBuilder<T> {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public DownloadRequest request;

    public void start(DownloadListener listener) {
        DownloadRequest download = request;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            long started = SystemClock.elapsedRealtime();
            File file = download.file;
            // Resumes only when overwrite is false and the file exists. For example, a 1000-byte
            // file leads to a Range header of bytes=1000-.
            long existing = !download.overwrite && file.exists() ? file.length() : 0;
            Request.Builder builder = new Request.Builder().url(download.url);
            if (existing > 0) {
                builder.header("Range", "bytes=" + existing + "-");
            }
            try (Response response = CLIENT.newCall(builder.build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                // A server that ignores Range answers 200 with the whole body. Then resumed is
                // false, and the file is rewritten from the start instead of appended to.
                boolean resumed = existing > 0 && response.code() == 206;
                long length = body.contentLength();
                // An unknown length stays -1 as the total. Otherwise a resumed download adds the
                // bytes already on disk, for example 4000 new bytes after 1000 gives a total of
                // 5000.
                long total = length < 0 ? length : length + (resumed ? existing : 0);
                long done = resumed ? existing : 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, resumed)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // Copied to an effectively final local, so each posted lambda reports the
                        // value at its own step.
                        long progress = done;
                        long elapsed = SystemClock.elapsedRealtime() - started;
                        main.post(() -> listener.onDownloadProgress(download.url, progress, total, elapsed));
                    }
                }
                main.post(() -> listener.onDownloadComplete(Uri.fromFile(file)));
            } catch (Exception e) {
                main.post(() -> listener.onDownloadFailed(download.url, e));
            }
        }).start();
    }
}
