package app.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.stream.DownloadScreen;
import app.stream.StreamSourceCallback;
import app.util.AppUtils;
import responses.CommentsResponse;
import streams.StreamOption;

/**
 * Web Video Caster row of a player sheet: sends the stream option picked in the quality list to
 * the caster app. kind picks how owner and payload are read.
 */
public final class DialogPayloadClickListener implements View.OnClickListener {
    public final Object owner;
    public final ArrayList options;
    public final int position;
    public final Object payload;
    public final Dialog dialog;
    public final int kind;

    public DialogPayloadClickListener(Object owner, ArrayList options, int position, Object payload, Dialog dialog, int kind) {
        this.owner = owner;
        this.options = options;
        this.position = position;
        this.payload = payload;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // The episode sheet of the download screen: the response's first episode goes along
            // with the chosen option.
            case 8: {
                StreamSourceCallback callback = (StreamSourceCallback) this.owner;
                CommentsResponse response = (CommentsResponse) this.payload;
                DownloadScreen screen = callback.parent.episodeHolder.downloadScreen;
                AppUtils.startWebCast(
                        screen.context,
                        ((StreamOption) this.options.get(this.position)).url,
                        response.getEpisodes().get(0),
                        screen.settings);
                this.dialog.hide();
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
