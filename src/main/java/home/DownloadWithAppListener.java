package home;

import android.app.Dialog;
import android.view.View;

import app.links.StreamLink;
import episodelist.EpisodeListFragment;

/**
 * "With the app" in the download options of a title's link (ActionClickListener kind 7): the
 * app's own downloader takes the link and the sheet closes. kind is the creator's case number,
 * kept as given.
 */
public final class DownloadWithAppListener implements View.OnClickListener {
    public final EpisodeListFragment.EpisodeAdapter adapter;
    public final StreamLink link;
    public final Dialog dialog;
    public final int kind;

    public DownloadWithAppListener(EpisodeListFragment.EpisodeAdapter adapter, StreamLink link, Dialog dialog, int kind) {
        this.adapter = adapter;
        this.link = link;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        adapter.startDownload(link, link.getLink());
        dialog.dismiss();
    }
}
