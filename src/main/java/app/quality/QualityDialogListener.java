package app.quality;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.media.MediaItem;
import app.stream.DownloadScreen;
import app.stream.QualityPickerCallback;
import app.util.AppUtils;
import streams.StreamOption;

/**
 * MX Player row of the player sheet shown after a quality was picked for a media item: plays the
 * chosen quality link in MX Player. kind picks how owner is read; position is the link's place in
 * the media item and is carried along as the other player rows do.
 */
public final class QualityDialogListener implements View.OnClickListener {
    public final Object owner;
    public final ArrayList links;
    public final int index;
    public final MediaItem item;
    public final int position;
    public final Dialog dialog;
    public final int kind;

    public QualityDialogListener(Object owner, ArrayList links, int index, MediaItem item, int position, Dialog dialog, int kind) {
        this.owner = owner;
        this.links = links;
        this.index = index;
        this.item = item;
        this.position = position;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2: {
                QualityPickerCallback callback = (QualityPickerCallback) this.owner;
                DownloadScreen screen = callback.parent.holder.screen;
                AppUtils.startMxPlayer(screen.context, ((StreamOption) this.links.get(this.index)).link, this.item, screen.settings);
                this.dialog.hide();
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
