/*
 * Reacts to a quality chosen in the select-qualities list, where which indexes the links list of
 * StreamOption values. When the player chooser setting is 1, it builds a full-width bottom dialog.
 * Its VLC, MX, in-app and web cast rows each get a listener carrying the links, the chosen index,
 * the source and the dialog. Otherwise the episode player starts at once with the chosen option's
 * url.
 */
package app.stream;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.sylario.R;

import java.util.ArrayList;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;
import app.listeners.DialogCloseListener;
import app.listeners.ItemActionClickListener;
import media.AdPlacement;
import responses.CommentsResponse;
import playback.InAppPlayerClickListener;
import app.player.ui.ActionClickListener2;
import app.player.ui.DialogItemClickListener;
import streams.StreamOption;

public  final  class QualityDialogClickListener implements DialogInterface.OnClickListener{

    public final StreamCallback owner;
    public   final CommentsResponse source;
    public final AdPlacement player;
    /**
     * Raw list of StreamOption in the order shown in the quality dialog, so an index from the
     * dialog selects the same entry.
     */
    public   final   ArrayList links;
    public QualityDialogClickListener(StreamCallback seriesStreamListener, ArrayList links, CommentsResponse source, AdPlacement placement) {
        this.owner = seriesStreamListener;
        this.links = links;
        this.source = source;
        this.player = placement;

    }

    @Override
    public void onClick(DialogInterface dialog, final int which) {
        var callback = owner;
        // The EpisodeHolder that startEpisodePlayer needs; callback.owner.holder below is the same
        // object.
        var router = owner.owner.holder;
        // 1 means the user picks the player from a bottom dialog
        if (callback.owner.holder.screen.settings.getSettings().getPlayerChooser() == 1) {
            final Dialog d = new Dialog(callback.owner.holder.screen.context);
            WindowManager.LayoutParams wlp = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(Gravity.NO_GRAVITY, DialogFactory.prepare(d, Window.FEATURE_NO_TITLE, R.layout.dialog_bottom_stream , false));

            DialogWindowUtils.copyAttributes(d, wlp);
            // Bottom gravity and MATCH_PARENT size are set on the params only; they take effect
            // when setAttributes runs after show().
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            LinearLayout vlc = d.findViewById(R.id.vlc);
            LinearLayout mx = d.findViewById(R.id.mxPlayer);
            LinearLayout inAppPlayer = d.findViewById(R.id.easyplexPlayer);
            LinearLayout webCast = d.findViewById(R.id.webCast);
            vlc.setOnClickListener(new DialogItemClickListener(callback, links, which, source, d, 10));
            mx.setOnClickListener(new ActionClickListener2(callback, links, which, source, d, 7));
            webCast.setOnClickListener(new ItemActionClickListener(callback, links, which, source, d, 10));
            inAppPlayer.setOnClickListener(new InAppPlayerClickListener(callback, source, player, links, which, d));
            d.show();
            d.getWindow().setAttributes(wlp);
            View close = d.findViewById(R.id.bt_close);
            close.setOnClickListener(new DialogCloseListener(d, 14));
            d.show();
            d.getWindow().setAttributes(wlp);

        } else {
            // Passes 0 and the url of the option at index which; links must hold StreamOption
            // values or the cast throws.
            DownloadScreen.EpisodeHolder.startEpisodePlayer(router, source, player, 0, ((StreamOption) links.get(which)).url);

        }
    }
}
