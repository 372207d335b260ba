package utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import net.lingala.zip4j.exception.ZipException;

/**
 * Downloads a subtitle file (an archive for the zipped kinds) to a fixed path in the background,
 * then tells its {@link Listener} on the main thread.
 */
public class SubtitleDownloader {
    private static final String TAG = "SubtitleDownloader";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /** Told when the file has been written. */
    public interface Listener {
        void onDownloadComplete(File file) throws ZipException;
    }

    private final String path;
    private final Listener listener;

    public SubtitleDownloader(String path, Listener listener) {
        this.path = path;
        this.listener = listener;
    }

    /** Downloads the first of urls to the path given at construction. */
    public void execute(String... urls) {
        if (urls == null || urls.length == 0 || urls[0] == null) {
            return;
        }
        String url = urls[0];
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            File file = new File(path);
            try {
                download(url, file);
            } catch (IOException e) {
                Log.w(TAG, "Subtitle download failed: " + url, e);
                // An earlier download at the same path is not this one.
                file.delete();
                return;
            }
            main.post(() -> {
                try {
                    listener.onDownloadComplete(file);
                } catch (ZipException e) {
                    Log.w(TAG, "Subtitle archive unreadable: " + file, e);
                }
            });
        });
    }

    private static void download(String url, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
