/*
 * Receives the result of a LinkResolver run started from StreamClickListener and decides how the
 * resolved stream options are played. When several qualities come back, it lists their names in an
 * alert dialog whose taps go to QualityItemClickListener. With a single result it takes the first
 * option and follows the same order as the list listeners: cast to a connected session, offer the
 * bottom player dialog when stream mode is 1, or play directly. A resolver failure shows a short
 * toast.
 */
package app.stream;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;

import streams.StreamOption;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.listeners.ActionClickListener3;
import app.listeners.ClickActionListener;
import app.listeners.DismissClickListener2;
import app.listeners.MxPlayerStreamListener;
import app.download.PlayerActionClickListener;
import app.player.ui.PlayerOptionClickListener;

import media.AdPlacement;
import app.media.MediaItem;

import com.sylario.R;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import resolver.LinkResolver;

public final class QualityPickerCallback implements LinkResolver.ActionHolder {
    public final DownloadScreen.EpisodeHolder.StreamHandler parent;
    /**
     * Holds the same handler as parent; both are set from one constructor argument.
     */
    public final DownloadScreen.EpisodeHolder.StreamHandler observer;
    public final CastSession session;
    public final MediaItem adapter;
    /**
     * Position of the resolved link within the media item. It is passed on as the item index to
     * playback and to the listeners here that take an index.
     */
    public final int index;
    public final AdPlacement config;

    @Override
    public final void onQualitiesLoaded(ArrayList<StreamOption> options, boolean multi) {
        DownloadScreen.EpisodeHolder holder = this.parent.holder;
        // multi decides between showing a choice dialog and using the first option directly.
        if (multi) {
            if (options != null) {
                ArrayList<StreamOption> links = options;
                // Labels line up with options by position, so the which received by
                // QualityItemClickListener indexes the same list. For names [720p, 1080p], which 1
                // maps to the second option.
                final CharSequence[] items = new CharSequence[options.size()];
                for (int i = 0; i < options.size(); i++) {
                    items[i] = options.get(i).name;
                }
                final androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this.parent.holder.screen.context, R.style.MyAlertDialogTheme);
                dialogBuilder.setTitle(this.parent.holder.screen.context.getString(R.string.select_qualities));
                dialogBuilder.setCancelable(true);
                CastSession session = this.session;
                MediaItem adapter = this.adapter;
                int index2 = this.index;
                AdPlacement config = this.config;
                dialogBuilder.setItems(items, new QualityItemClickListener(this, session, links, adapter, index2, config));
                dialogBuilder.show();
            } else {
                // With null options in the multi case, only this toast shows and no dialog opens.
                Toast.makeText(this.parent.holder.screen.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Single-result path. options must hold at least one element, since only get(0) is
            // read; any extra entries are ignored.
            MediaItem adapter2 = this.adapter;
            CastSession session2 = this.session;
            if (session2 != null && session2.isConnected()) {
                // A connected session takes precedence over the stream-mode setting, as in the
                // list listeners.
                DownloadScreen.EpisodeHolder.castStream(holder, session2, options.get(0).link, adapter2);
            } else if (this.parent.holder.screen.settings.get().getStreamMode() == 1) {
                final Dialog dialog = new Dialog(this.parent.holder.screen.context);
                WindowManager.LayoutParams lp = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, DialogFactory.createLayout(dialog, 1, R.layout.dialog_bottom_stream, false));
                DialogWindowUtils.applyParams(dialog, lp);
                lp.gravity =  Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                LinearLayout vlc = dialog.findViewById(R.id.vlc);
                LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                LinearLayout easyPlexPlayer = dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webCast = dialog.findViewById(R.id.webCast);

                // Here the listeners get the whole options list and no tapped position, unlike in
                // the multi-choice path.
                vlc.setOnClickListener(new ClickActionListener(this, options, this.adapter, this.index, dialog));
                mxPlayer.setOnClickListener(new MxPlayerStreamListener(this, options, this.adapter, this.index, dialog, 17));
                webCast.setOnClickListener(new PlayerActionClickListener(this, options, this.adapter, dialog, 8));
                easyPlexPlayer.setOnClickListener(new PlayerOptionClickListener(this, this.adapter, this.index, this.config, options, dialog));

                dialog.show();
                // Applied after show so that the bottom gravity and full-size values set on lp
                // after applyParams take effect.
                dialog.getWindow().setAttributes(lp);
                final View closeThemeDialog = dialog.findViewById(R.id.bt_close);
                closeThemeDialog.setOnClickListener(new DismissClickListener2(dialog, 18));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
            } else {
                // Direct play with the first resolved link, the stored item index and the ad
                // placement.
                String link2 = options.get(0).link;
                final DownloadScreen.EpisodeHolder.StreamHandler parent = this.parent;
                final MediaItem adapter3 = this.adapter;
                final int index3 = this.index;
                final AdPlacement config2 = this.config;
                DownloadScreen.EpisodeHolder.playStream(parent.holder, adapter3, index3, config2, link2);
            }
        }
    }

    @Override
    public final void onError() {
        // A resolver failure only shows a toast. There is no retry and no fallback to the
        // unresolved link.
        Toast.makeText(this.parent.holder.screen.context, "Error", Toast.LENGTH_SHORT).show();
    }

    public QualityPickerCallback(final DownloadScreen.EpisodeHolder.StreamHandler h, final CastSession c, final MediaItem m, final int i, final AdPlacement a) {
        this.parent = h;
        this.observer = h;
        this.session = c;
        this.adapter = m;
        this.index = i;
        this.config = a;
    }
}
