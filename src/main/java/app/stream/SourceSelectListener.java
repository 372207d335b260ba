/*
 * On tap, plays the StreamOption at position from links through EpisodeHolder.playStream, passing
 * the stored media item, item index and ad placement, then hides the dialog. The episode holder is
 * reached through the QualityPickerCallback's handler.
 */
package app.stream;

import streams.StreamOption;

import android.app.Dialog;
import android.view.View;

import media.AdPlacement;
import app.media.MediaItem;

import java.util.ArrayList;

public final class SourceSelectListener implements View.OnClickListener {
    public final QualityPickerCallback parent;
    public final MediaItem adapter;
    public final int index;
    public final AdPlacement config;
    public final ArrayList links;
    /**
     * Position in links. It is separate from index, which is the media item link index handed to
     * playStream.
     */
    public final int position;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        DownloadScreen.EpisodeHolder holder = this.parent.parent.holder;
        String link = ((StreamOption)this.links.get(this.position)).link;
        DownloadScreen.EpisodeHolder.playStream(holder, this.adapter, this.index, this.config, link);
        this.dialog.hide();
    }

    public SourceSelectListener(final QualityPickerCallback c, final MediaItem m, final int i, final AdPlacement a, final ArrayList l, final int i2, final Dialog d) {
        this.parent = c;
        this.adapter = m;
        this.index = i;
        this.config = a;
        this.links = l;
        this.position = i2;
        this.dialog = d;
    }
}
