/*
 * Plays, rather than downloads, the StreamOption at index when its view is tapped. It goes through
 * EpisodeHolder.playStream with item index 0 and the stored ad placement, then hides the dialog it
 * was built with.
 */
package app.stream;

import streams.StreamOption;

import android.app.Dialog;
import android.view.View;

import media.AdPlacement;
import app.media.MediaItem;

import java.util.ArrayList;

public final class DownloadDialogClickListener implements View.OnClickListener {
    public final StreamSelectCallback parent;
    public final MediaItem adapter;
    public final AdPlacement config;
    public final ArrayList links;
    public final int index;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        DownloadScreen.EpisodeHolder holder = this.parent.parent.holder;
        String link = ((StreamOption)this.links.get(this.index)).link;
        // Index 0 is fixed here, matching the direct-play branch of CastSessionClickListener,
        // which creates this listener.
        DownloadScreen.EpisodeHolder.playStream(holder, this.adapter, 0, this.config, link);
        this.dialog.hide();
    }

    public DownloadDialogClickListener(final StreamSelectCallback c, final MediaItem e, final AdPlacement config, final ArrayList l, final int i, final Dialog d) {
        this.parent = c;
        this.adapter = e;
        this.config = config;
        this.links = l;
        this.index = i;
        this.dialog = d;
    }
}
