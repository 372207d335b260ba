/*
 * Starts a download when its view is tapped. The URL comes from the StreamOption at index, and the
 * StreamLink comes from position among the media item's links. Both go to AppUtils.downloadStream,
 * and then the dialog is hidden.
 */
package app.stream;

import streams.StreamOption;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import app.links.StreamLink;

import app.media.MediaItem;

import settings.SettingsProvider;

import app.util.AppUtils;

public final class DownloadClickListener implements View.OnClickListener {
    public final QualityPickerCallback parent;
    public final ArrayList links;
    public final int index;
    public final MediaItem adapter;
    /**
     * Position in adapter.getLinks(). It is independent of index, so the two can point to
     * different entries.
     */
    public final int position;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Context context = this.parent.parent.holder.screen.context;
        String link = ((StreamOption)this.links.get(this.index)).link;
        SettingsProvider settings = this.parent.parent.holder.screen.settings;
        final MediaItem adapter = this.adapter;
        final int position = this.position;
        AppUtils.downloadStream(context, link, adapter, (StreamLink) adapter.getLinks().get(position));
        // Runs only after downloadStream returns. If that call throws, the dialog stays visible.
        this.dialog.hide();
    }

    public DownloadClickListener(final QualityPickerCallback c, final ArrayList l, final int i, final MediaItem m, final int p, final Dialog d) {
        this.parent = c;
        this.links = l;
        this.index = i;
        this.adapter = m;
        this.position = p;
        this.dialog = d;
    }
}
