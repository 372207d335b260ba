/*
 * Routes a tap on one entry of a stream-option list to one of three outcomes. With a connected
 * cast session, the tapped option's link is cast. Otherwise, when the stored stream mode is 1, a
 * bottom dialog offers four player choices, each wired to its own listener that gets the same
 * option list and tapped position. In every other case the link is played directly. The episode
 * holder is reached through parent.parent.holder.
 */
package app.stream;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;

import streams.StreamOption;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.listeners.DismissClickListener;
import app.listeners.ItemActionClickListener;
import app.listeners.ItemChoiceClickListener;
import app.player.ui.ActionClickListener2;

import media.AdPlacement;
import app.media.MediaItem;

import com.sylario.R;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

public final class CastSessionClickListener implements DialogInterface.OnClickListener {
    public final StreamSelectCallback parent;
    public final CastSession session;
    /**
     * The options shown in the list. Each element is cast to StreamOption on tap, so any other
     * element type fails there with a ClassCastException.
     */
    public final ArrayList links;
    public final MediaItem adapter;
    public final AdPlacement config;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ArrayList links = this.links;
        MediaItem adapter = this.adapter;
        AdPlacement config = this.config;
        StreamSelectCallback parent = this.parent;
        DownloadScreen.EpisodeHolder.StreamHandler handler = parent.parent;
        CastSession session = this.session;
        // Casting takes precedence over the stream-mode setting. A non-null session that reports
        // connected sends the tapped option's link to the cast device, and no dialog opens.
        if (session != null && session.isConnected()) {
            DownloadScreen.EpisodeHolder.castStream(handler.holder, this.session, ((StreamOption) this.links.get(which)).link, adapter);
        } else if (handler.holder.screen.settings.get().getStreamMode() == 1) {
            final Dialog dialog = new Dialog(handler.holder.screen.context);
            WindowManager.LayoutParams lp = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, DialogFactory.createLayout(dialog, 1, R.layout.dialog_bottom_stream, false));
            DialogWindowUtils.applyParams(dialog, lp);
            // These three edits happen after applyParams, so they reach the window only through
            // the later setAttributes calls.
            lp.gravity =  Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            LinearLayout vlc = dialog.findViewById(R.id.vlc);
            LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
            LinearLayout easyPlexPlayer = dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCast = dialog.findViewById(R.id.webCast);

            // Each choice gets which, so its listener works on the same tapped option. The dialog
            // is passed in so the listener can hide it, as DownloadDialogClickListener does.
            vlc.setOnClickListener(new ActionClickListener2(parent, links, which, adapter, dialog ,6));
            mxPlayer.setOnClickListener(new ItemActionClickListener(parent, links, which, adapter, dialog ,9));
            webCast.setOnClickListener(new ItemChoiceClickListener(parent, links, which, adapter, dialog, 10));
            easyPlexPlayer.setOnClickListener(new DownloadDialogClickListener(this.parent, this.adapter, this.config, this.links, which, dialog));

            dialog.show();
            // Attributes are applied after show so that the bottom gravity and full width and
            // height set on lp take effect on the displayed window.
            dialog.getWindow().setAttributes(lp);
            final View closeThemeDialog = dialog.findViewById(R.id.bt_close);
            closeThemeDialog.setOnClickListener(new DismissClickListener(dialog, 15));
            dialog.show();
            dialog.getWindow().setAttributes(lp);
        } else {
            // Direct playback passes 0 as the item index. QualityItemClickListener instead
            // forwards its stored index.
            DownloadScreen.EpisodeHolder.playStream(handler.holder, adapter, 0, config, ((StreamOption) links.get(which)).link);
        }
    }

    public CastSessionClickListener(final StreamSelectCallback callback, final CastSession session, final ArrayList links, final MediaItem adapter, final AdPlacement config) {
        this.parent = callback;
        this.session = session;
        this.links = links;
        this.adapter = adapter;
        this.config = config;
    }
}
