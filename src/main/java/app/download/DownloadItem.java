package app.download;

import entity.DownloadInfo;

/** One row of the download manager's lists: the stored download it shows, handed to the row's menu and listeners. */
public class DownloadItem {
    public final DownloadInfo info;

    public DownloadItem(DownloadInfo info) {
        this.info = info;
    }
}
