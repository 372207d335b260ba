package download;

import app.download.DownloadItem;

import com.sylario.R;

import downloads.DownloadsAdapter;

import engine.DownloadEngine;

/**
 * What the download list's rows ask of the download engine: pause, resume or delete a download.
 */
public class DownloadsAdapterListener implements DownloadsAdapter.ItemMenuListener {

    public final DownloadEngine engine;

    public DownloadsAdapterListener(DownloadEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onMenuItemSelected(int menuId, DownloadItem item) {
        String id = item.info.id.toString();
        if (menuId == R.id.download_pause_resume) {
            boolean running = item.info.statusCode == DownloadEngine.STATUS_RUNNING
                    || item.info.statusCode == DownloadEngine.STATUS_PENDING;
            onPauseResume(id, !running);
        } else if (menuId == R.id.download_delete) {
            onDelete(id, true);
        }
    }

    /** Pauses a running download and resumes a paused one. */
    public void onPauseResume(String id, boolean resume) {
        engine.updateDownloads(new String[]{id}, resume);
    }

    /** Removes a download, with the file it wrote when withFile. */
    public void onDelete(String id, boolean withFile) {
        engine.deleteDownloads(new String[]{id}, withFile);
    }
}
