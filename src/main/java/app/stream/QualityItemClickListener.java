/*
 * Routes a tap on one entry of the quality list shown by QualityPickerCallback. A connected cast
 * session casts the chosen StreamOption link. Otherwise, stream mode 1 opens a bottom dialog whose
 * four choices each get the callback, option list, tapped position, media item and stored index.
 * Any other mode plays the link directly with the stored item index and ad placement.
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

import app.listeners.DialogCloseListener;
import app.listeners.ItemActionClickListener;

import media.AdPlacement;
import app.media.MediaItem;

import com.sylario.R;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import app.quality.QualityDialogListener;

public final class QualityItemClickListener implements DialogInterface.OnClickListener {
    public final QualityPickerCallback parent;
    public final CastSession session;
    public final ArrayList links;
    public final MediaItem adapter;
    /**
     * Index of the media item's link that was resolved, carried from StreamClickListener through
     * QualityPickerCallback. It is distinct from which, the position in the quality list.
     */
    public final int index;
    public final AdPlacement config;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ArrayList links = this.links;
        MediaItem adapter = this.adapter;
        int index = this.index;
        AdPlacement config = this.config;
        QualityPickerCallback callback = this.parent;
        DownloadScreen.EpisodeHolder.StreamHandler handler = callback.parent;
        CastSession session = this.session;
        // The cast check comes first, so a connected session bypasses both the dialog and the
        // stream-mode setting.
        if (session != null && session.isConnected()) {
            DownloadScreen.EpisodeHolder.castStream(handler.holder, session, ((StreamOption) links.get(which)).link, adapter);
        } else if (handler.holder.screen.settings.get().getStreamMode() == 1) {
            final Dialog dialog = new Dialog(handler.holder.screen.context);
            WindowManager.LayoutParams lp = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, DialogFactory.createLayout(dialog, 1, R.layout.dialog_bottom_stream, false));
            DialogWindowUtils.applyParams(dialog, lp);
            lp.gravity =  Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            LinearLayout vlc = dialog.findViewById(R.id.vlc);
            LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
            LinearLayout easyPlexPlayer = dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCast = dialog.findViewById(R.id.webCast);

            // DownloadClickListener receives both positions: which selects the URL from links, and
            // index selects the StreamLink from the media item.
            vlc.setOnClickListener(new DownloadClickListener(callback, links, which, adapter, index, dialog));
            mxPlayer.setOnClickListener(new QualityDialogListener(callback, links, which, adapter, index, dialog, 2));
            webCast.setOnClickListener(new ItemActionClickListener(callback, links, which, adapter, dialog, 8));
            easyPlexPlayer.setOnClickListener(new SourceSelectListener(callback, adapter, index, config, links, which, dialog));

            dialog.show();
            // Window attributes are applied after show, so the gravity and size changes made to lp
            // after applyParams reach the displayed window.
            dialog.getWindow().setAttributes(lp);
            final View closeThemeDialog = dialog.findViewById(R.id.bt_close);
            closeThemeDialog.setOnClickListener(new DialogCloseListener(dialog, 13));
            dialog.show();
            dialog.getWindow().setAttributes(lp);
        } else {
            // Unlike CastSessionClickListener, this forwards the stored index rather than 0.
            DownloadScreen.EpisodeHolder.playStream(handler.holder, adapter, index, config, ((StreamOption) links.get(which)).link);
        }
    }

    public QualityItemClickListener(final QualityPickerCallback c, final CastSession session, final ArrayList l, final MediaItem m, final int i, final AdPlacement a) {
        this.parent = c;
        this.session = session;
        this.links = l;
        this.adapter = m;
        this.index = i;
        this.config = a;
    }
}
