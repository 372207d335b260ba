/*
 * Handles a pick in the quality list that StreamQualityListener shows for resolved links, where
 * the picked position which indexes the qualities list. If the player-choice setting is 1, it
 * opens a full-screen, bottom-anchored dialog and gives each of its four rows a listener carrying
 * the qualities, the chosen position and the source, so the player is picked in a second step.
 * With any other setting it starts the episode player at once with the chosen option's URL, the
 * source, the placement and episode index 0.
 */
package app.stream;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import media.AdPlacement;
import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;
import streams.StreamOption;
import app.listeners.ChoiceActionClickListener;
import app.listeners.MxPlayerStreamListener;
import app.player.ui.DialogButtonClickListener;
import app.player.ui.DialogItemClickListener;
import responses.CommentsResponse;

import com.sylario.R;

import java.util.ArrayList;

public final class QualityChoiceListener implements DialogInterface.OnClickListener
{
    public final StreamQualityListener parent;
    public final ArrayList<StreamOption> qualities;
    
    public final CommentsResponse source;
    public final AdPlacement placement;
    public QualityChoiceListener(StreamQualityListener parent, ArrayList<StreamOption> qualities, CommentsResponse source, AdPlacement placement)
    {
        this.parent = parent;
        this.qualities = qualities;
        this.source = source;
        this.placement = placement;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        ArrayList<StreamOption> qualities = this.qualities;
        CommentsResponse source = this.source;
        AdPlacement placement = this.placement;
        StreamQualityListener listener = parent;
        // All context and config access goes through the parent's host listener and its flow's
        // controller.
        DownloadScreen.EpisodeHolder.SeriesStreamListener selector = listener.host;
        // Setting value 1 lets the user choose the player in a bottom dialog
        if (selector.flow.controller.appConfig.getSettings().getPlayerChoice() == 1)
        {
            Dialog dialog2 = new Dialog(selector.flow.controller.context);
            // The dialog content comes from dialog_bottom_stream; the window params built from it
            // are adjusted below and applied only after show.
            WindowManager.LayoutParams lp = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, DialogFactory.setUpDialog(dialog2, 1, R.layout.dialog_bottom_stream, false));
            DialogWindowUtils.prepareParams(dialog2, lp);
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            LinearLayout vlc = (LinearLayout) dialog2.findViewById(R.id.vlc);
            LinearLayout mxPlayer = (LinearLayout) dialog2.findViewById(R.id.mxPlayer);
            LinearLayout easyplexPlayer = (LinearLayout) dialog2.findViewById(R.id.easyplexPlayer);
            LinearLayout webCast = (LinearLayout) dialog2.findViewById(R.id.webCast);

            // The trailing integers 14, 16 and 11 are passed to the row listeners as given; the
            // easyplexPlayer row instead receives the placement along with the list and position.
            vlc.setOnClickListener(new ChoiceActionClickListener(listener, qualities, which, source, dialog2, 14));
            mxPlayer.setOnClickListener(new MxPlayerStreamListener(listener, qualities, which, source, dialog2, 16));
            webCast.setOnClickListener(new DialogItemClickListener(listener, qualities, which, source, dialog2, 11));
            easyplexPlayer.setOnClickListener(new DialogButtonClickListener(listener, source, placement, qualities, which, dialog2));
            dialog2.show();
            // Applying the params after show puts the bottom gravity and MATCH_PARENT size onto
            // the shown window.
            dialog2.getWindow().setAttributes(lp);
            androidx.compose.ui.platform.DialogAndPageHelpers.showWithCloseButton(dialog2, 21, dialog2.findViewById(R.id.bt_close), lp);
        } else
        {
            // Episode index is fixed at 0 on this path; a pick of which = 1 plays
            // qualities.get(1).url.
            DownloadScreen.EpisodeHolder.startEpisodePlayer(selector.flow, source, placement, 0, qualities.get(which).url);
        }
    }
}
