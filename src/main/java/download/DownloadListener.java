package download;

import android.net.Uri;

/**
 * Told how a {@link RequestBuilder} download goes: its progress as the bytes arrive, and the file
 * once it is complete.
 */
public abstract class DownloadListener {

    /** progress bytes of total have arrived from url, time milliseconds after the start. */
    public void onDownloadProgress(String url, long progress, long total, long time) {
    }

    /** The download is complete and stored at uri; returns whether the listener kept the file. */
    public boolean onDownloadComplete(Uri uri) {
        return false;
    }

    /** The download failed. */
    public void onDownloadFailed(String url, Throwable error) {
    }
}
