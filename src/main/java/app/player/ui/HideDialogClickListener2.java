/*
 * Handles a tap on a player button inside a stream dialog. It reads the URL of the StreamOption at
 * index, passes that URL, the media item and a settings provider to an AppUtils launcher, and then
 * hides the dialog. With kind 0 the holder must be a StreamItemCallback and the launch goes
 * through startMxPlayer with the season adapter's context. With any other kind the holder must be
 * a CastItemCallback and the launch goes through startCastStream with its cast manager's context.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import app.cast.CastItemCallback;
import cast.CastManager;
import resolver.LinkResolver;
import app.util.AppUtils;
import app.links.StreamLink;
import app.media.MediaItem;
import streams.StreamOption;

public final class HideDialogClickListener2 implements View.OnClickListener {
    public final int kind;
    public final LinkResolver.ActionHolder holder;
    public final ArrayList streams;
    public final int index;
    public final MediaItem item;
    public final int position;
    public final Dialog dialog;

    /**
     * index selects an entry in streams, while position selects an entry in the item's stream
     * links.
     */
    public HideDialogClickListener2(LinkResolver.ActionHolder holder, ArrayList streams, int index, MediaItem item, int position, Dialog dialog, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.streams = streams;
        this.index = index;
        this.item = item;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        int position = this.position;
        MediaItem item = this.item;
        int index = this.index;
        ArrayList streams = this.streams;
        LinkResolver.ActionHolder holder = this.holder;
        // kind decides which type holder is cast to, so a holder of the wrong type for its kind
        // throws ClassCastException.
        switch (kind) {
            case 0:
                SeasonAdapter controller = ((StreamItemCallback) holder).host.controller;
                Context context = controller.context;
                // index must lie within streams, otherwise get throws IndexOutOfBoundsException.
                String url = ((StreamOption) streams.get(index)).url;
                // position must be a valid index into the item's stream links, or get throws
                // before anything is launched.
                StreamLink streamLink = item.getStreamLinks().get(position);
                AppUtils.startMxPlayer(context, url, item, controller.settingsProvider);
                // hide makes the dialog invisible without dismissing it.
                dialog.hide();
                return;
            default:
                CastManager.CastSessionListener castSessionListener = ((CastItemCallback) holder).listener;
                CastManager manager = castSessionListener.manager;
                Context castContext = manager.context;
                String castUrl = ((StreamOption) streams.get(index)).url;
                StreamLink castStreamLink = item.getStreamLinks().get(position);
                AppUtils.startCastStream(castContext, castUrl, item, manager.settingsProvider);
                dialog.hide();
                return;
        }
    }
}
