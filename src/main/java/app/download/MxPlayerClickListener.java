package app.download;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.util.AppUtils;
import links.Link;

/**
 * The MX Player row of a quality dialog: opens the first resolved stream in MX Player (or its
 * store page when it is missing) for the dialog's media, then hides the dialog. The owner is the
 * resolver callback that built the dialog (kind tells which); the dialog gives the screen to start
 * from.
 */
public final class MxPlayerClickListener implements View.OnClickListener {

    public final Object owner;
    public final ArrayList streams;
    public final Object media;
    public final Dialog dialog;
    public final int kind;

    public MxPlayerClickListener(Object owner, ArrayList streams, Object media, Dialog dialog, int kind) {
        this.owner = owner;
        this.streams = streams;
        this.media = media;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String url = ((Link) streams.get(0)).url;
        AppUtils.startMxPlayer(dialog.getContext(), url, media, null);
        dialog.hide();
    }
}
