/*
 * Turns a LinkResolver result for an episode stream into playback. When isResolve is true, the
 * options appear as a cancelable list of quality labels and a QualityChoiceListener handles the
 * pick; a null list shows a short "NULL" toast instead. When isResolve is false, the options go
 * straight to playback: with player-choice setting 1 a full-screen bottom dialog lets the user
 * pick a player row, and with any other setting the first option plays at episode index 0.
 * Resolver errors show an "Error" toast.
 */
package app.stream;

import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;
import app.download.MxPlayerClickListener;
import streams.StreamOption;
import app.listeners.DialogActionClickListener;
import app.player.ui.ActionClickListener;
import app.player.ui.RewardActionClickListener;
import resolver.LinkResolver;
import responses.CommentsResponse;

import com.sylario.R;

import java.util.ArrayList;

public final class StreamQualityListener implements LinkResolver.ActionHolder
{
    public final DownloadScreen.EpisodeHolder.SeriesStreamListener host;
    /**
     * host, parent and observer all hold the same SeriesStreamListener passed to the constructor.
     */
    public final DownloadScreen.EpisodeHolder.SeriesStreamListener parent;
    /** The same listener, as the player sheet's rows read it. */
    public final DownloadScreen.EpisodeHolder.SeriesStreamListener observer;
    public final CommentsResponse source;
    
    public StreamQualityListener(DownloadScreen.EpisodeHolder.SeriesStreamListener host, CommentsResponse source)
    {
        this.host = host;
        this.parent = host;
        this.observer = host;
        this.source = source;
    }
    
    @Override
    public final void onResolved(ArrayList<StreamOption> qualities, boolean isResolve)
    {
        CommentsResponse sourceItem = source;
        DownloadScreen.EpisodeHolder.SeriesStreamListener selector = host;
        if (isResolve)
        {
            
            if (qualities != null)
            {
                
                // One label per option in list order, so dialog position i maps to
                // qualities.get(i); an empty list gives a dialog with no rows.
                CharSequence[] sequences = new CharSequence[qualities.size()];
                
                for (int i = 0; i < qualities.size(); i++)
                {
                    sequences[i] = qualities.get(i).quality;
                }
                final AlertDialog.Builder mBuilder = new AlertDialog.Builder(selector.flow.controller.context, R.style.MyAlertDialogTheme);
                mBuilder.setTitle(host.flow.controller.context.getString(R.string.select_qualities));

                mBuilder.setCancelable(true);


                // The choice listener gets this same list and the host's placement, so the clicked
                // position indexes straight into it.
                mBuilder.setItems((sequences), new QualityChoiceListener(this, qualities, sourceItem, selector.placement));
                mBuilder.show();

            } else
            {
                Toast.makeText(selector.flow.controller.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else
        {
            String url;
            // Setting value 1 lets the user choose the player in a bottom dialog
            if (selector.flow.controller.appConfig.getSettings().getPlayerChoice() == 1)
            {
                Dialog dialog = new Dialog(selector.flow.controller.context);
                WindowManager.LayoutParams lp = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, DialogFactory.setUpDialog(dialog, 1, R.layout.dialog_bottom_stream, false));
                DialogWindowUtils.prepareParams(dialog, lp);
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                LinearLayout mxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                LinearLayout easyplexPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webCast = (LinearLayout) dialog.findViewById(R.id.webCast);

                // Each row listener receives this object, the qualities, the source and the
                // dialog; the trailing numbers 6, 9 and 10, and the 4 on the easyplexPlayer row,
                // are passed as given.
                vlc.setOnClickListener(new MxPlayerClickListener(this, qualities, source, dialog, 6));
                mxPlayer.setOnClickListener(new DialogActionClickListener(this, qualities, source, dialog, 9));
                webCast.setOnClickListener(new RewardActionClickListener(this, qualities, source, dialog, 10));
                easyplexPlayer.setOnClickListener(new ActionClickListener(4, dialog, selector.placement, this, source, qualities));
                dialog.show();
                // Params are applied after show, so the window takes the bottom gravity and
                // MATCH_PARENT size.
                dialog.getWindow().setAttributes(lp);
                com.applovin.exoplayer2.a.p0_2.g(dialog, 26, dialog.findViewById(R.id.bt_close), lp);
            } else
            {
                // Precondition: qualities is non-null and non-empty here, because element 0 is
                // read directly.
                url = qualities.get(0).url;
                DownloadScreen.EpisodeHolder.startEpisodePlayer(selector.flow, sourceItem, selector.placement, 0, url);
            }
        }
    }
    
    @Override
    public final void onError()
    {
        // Only a toast on the host controller's context; no dialog is opened and no state changes.
        Toast.makeText(host.flow.controller.context, "Error", Toast.LENGTH_SHORT).show();
    }
    
}
