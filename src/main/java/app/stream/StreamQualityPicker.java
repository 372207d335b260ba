/*
 * Turns a LinkResolver result into playback for the episode at index, using the placement and
 * index given at construction instead of the host's placement and index 0. With isResolve true, it
 * lists the quality labels in a cancelable dialog and hands the pick to StreamChoiceClickListener;
 * a null list shows a "NULL" toast. With isResolve false and player-choice setting 1, it opens a
 * full-screen bottom dialog of player rows; with any other setting it plays the first option
 * directly. Resolver errors show an "Error" toast.
 */
package app.stream;

import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import media.AdPlacement;
import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;
import app.download.MxPlayerClickListener;
import streams.StreamOption;
import app.listeners.ActionClickListener3;
import app.listeners.DialogActionClickListener;
import app.listeners.DismissDialogListener;
import app.listeners2.StreamChoiceClickListener;
import resolver.LinkResolver;
import responses.CommentsResponse;

import com.sylario.R;

import java.util.ArrayList;

public final class StreamQualityPicker implements LinkResolver.ActionHolder
{
    public final DownloadScreen.EpisodeHolder.SeriesStreamListener host;
    /**
     * host, parent and observer are the same listener; EasyPlexQualityClickListener reaches the
     * episode flow through this class's host field.
     */
    public final DownloadScreen.EpisodeHolder.SeriesStreamListener parent;
    public final DownloadScreen.EpisodeHolder.SeriesStreamListener observer;
    public final CommentsResponse source;
    public final AdPlacement placement;
    
    /**
     * Episode index forwarded unchanged to startEpisodePlayer, to the list click listener and to
     * the easyplexPlayer row.
     */
    public final int index;
    public StreamQualityPicker(DownloadScreen.EpisodeHolder.SeriesStreamListener host, CommentsResponse source, AdPlacement placement, int index)
    {
        this.host = host;
        this.parent = host;
        this.observer = host;
        this.source = source;
        this.placement = placement;
        this.index = index;
    }
    
    @Override
    public final void onResolved(ArrayList<StreamOption> qualities, boolean isResolve)
    {
        DownloadScreen.EpisodeHolder.SeriesStreamListener selector = host;
        if (isResolve)
        {
            
            if (qualities != null)
            {
                // Labels follow list order, so dialog position i maps to qualities.get(i).
                CharSequence[] sequences = new CharSequence[qualities.size()];
                
                for (int i = 0; i < qualities.size(); i++)
                {
                    sequences[i] = qualities.get(i).quality;
                }
                final AlertDialog.Builder mBuilder = new AlertDialog.Builder(selector.flow.controller.context, R.style.MyAlertDialogTheme);
                mBuilder.setTitle(host.flow.controller.context.getString(R.string.select_qualities));

                mBuilder.setCancelable(true);


                // The pick listener receives the placement and index, so a chosen quality plays
                // with the same placement and episode as the direct path below.
                mBuilder.setItems((sequences), new StreamChoiceClickListener(this, qualities, source, placement, index));
                mBuilder.show();

            } else
            {
                Toast.makeText(selector.flow.controller.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else
        {
            String url;
            // Setting value 1 lets the user choose the player in a bottom dialog
            if (host.flow.controller.appConfig.getSettings().getPlayerChoice() == 1)
            {
                Dialog dialog = new Dialog(host.flow.controller.context);
                WindowManager.LayoutParams lp = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, DialogFactory.setUpDialog(dialog, 1, R.layout.dialog_bottom_stream, false));
                DialogWindowUtils.prepareParams(dialog, lp);
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                LinearLayout mxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                LinearLayout easyplexPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webCast = (LinearLayout) dialog.findViewById(R.id.webCast);

                // The trailing integers 7, 5 and 8 are passed to the row listeners as given; only
                // the easyplexPlayer row also gets the placement and index.
                vlc.setOnClickListener(new ActionClickListener3(this, qualities, source, dialog, 7));
                mxPlayer.setOnClickListener(new MxPlayerClickListener(this, qualities, source, dialog, 5));
                webCast.setOnClickListener(new DialogActionClickListener(this, qualities, source, dialog, 8));
                easyplexPlayer.setOnClickListener(new EasyPlexQualityClickListener(this, source, placement, index, qualities, dialog));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                // The close button gets a DismissDialogListener built with this dialog and 15.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog, 15));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
            } else
            {
                // Precondition: qualities is non-null and non-empty, since element 0 is read
                // without a check; the picker's own index is passed, so index 3 plays episode
                // position 3.
                url = qualities.get(0).url;
                DownloadScreen.EpisodeHolder.startEpisodePlayer(host.flow, source, placement, index, url);
            }
        }
    }
    
    @Override
    public final void onError()
    {
        // Only a toast on the host controller's context; nothing else happens on error.
        Toast.makeText(host.flow.controller.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
