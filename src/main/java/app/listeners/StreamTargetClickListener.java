package app.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.player.ui.SeasonAdapter;
import app.util.AppUtils;
import links.Link;

/**
 * Web Video Caster row of the player sheet of a season item: sends the picked link to the caster
 * app. kind picks how owner is read.
 */
public final class StreamTargetClickListener implements View.OnClickListener {
    public final Object owner;
    public final ArrayList links;
    public final int position;
    public final Object item;
    public final Dialog dialog;
    public final int kind;

    public StreamTargetClickListener(Object owner, ArrayList links, int position, Object item, Dialog dialog, int kind) {
        this.owner = owner;
        this.links = links;
        this.position = position;
        this.item = item;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // A season row of the home screen: item is the movie the links belong to.
            case 1: {
                SeasonAdapter.SeasonViewHolder.SeasonItemHolder holder = (SeasonAdapter.SeasonViewHolder.SeasonItemHolder) this.owner;
                SeasonAdapter adapter = holder.outerHolder.outer;
                AppUtils.startWebCast(
                        adapter.context,
                        ((Link) this.links.get(this.position)).url,
                        this.item,
                        adapter.settingsManager);
                this.dialog.hide();
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
