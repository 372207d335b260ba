package app.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import links.Link;

import app.util.AppUtils;

/**
 * The VLC row of a player-choice sheet: opens the link picked in the quality list in VLC and
 * hides the sheet. kind names the picker that built the sheet (2: the cast session's quality
 * list); owner is that picker, kept as given.
 */
public final class MediaChoiceListener implements View.OnClickListener {

    public final Object owner;
    public final ArrayList streams;
    public final int index;
    public final Object media;
    public final Dialog dialog;
    public final int kind;

    public MediaChoiceListener(Object owner, ArrayList streams, int index, Object media, Dialog dialog, int kind) {
        this.owner = owner;
        this.streams = streams;
        this.index = index;
        this.media = media;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The sheet was built on the picker's screen, so its context starts the player.
        AppUtils.openInVlc(dialog.getContext(), ((Link) streams.get(index)).url, media, null);
        dialog.hide();
    }
}
