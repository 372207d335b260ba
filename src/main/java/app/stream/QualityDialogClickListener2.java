/*
 * Decides what a tap on a quality row does for an episode stream. When a connected cast session
 * exists, the chosen option's url is cast. Otherwise the player mode setting picks between a
 * bottom sheet of player choices and starting the episode player at once. Each of the sheet's four
 * rows gets a listener that carries streamOptions, the tapped index and the sheet, so the quality
 * choice survives until a player is picked. The captured fields are passed through unchanged.
 */
package app.stream;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;

import streams.StreamOption;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.listeners.ClickActionListener;
import app.listeners.DialogClickListener;
import app.listeners.DialogPayloadClickListener;
import app.listeners.CloseDialogClickListener;

import media.AdPlacement;

import responses.CommentsResponse;

import com.sylario.R;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

/**
 * Handles a tap in the quality dialog built by StreamSourceCallback. index is the chosen row,
 * which matches the position in streamOptions because the labels were built in list order.
 */
public final class QualityDialogClickListener2 implements DialogInterface.OnClickListener {
    public final StreamSourceCallback callback;

    public final CommentsResponse streamOption;

    public final ArrayList<StreamOption> streamOptions;

    public final AdPlacement placement;

    public final int movie;

    public QualityDialogClickListener2(
            StreamSourceCallback callback,
            CommentsResponse streamOption,
            ArrayList<StreamOption> streamOptions,
            AdPlacement placement,
            int movie
    ) {
        this.callback = callback;
        this.streamOption = streamOption;
        this.streamOptions = streamOptions;
        this.placement = placement;
        this.movie = movie;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
        // The cast session is looked up on every tap, so a session that connected after the dialog
        // opened is still used.
        CastSession session = androidx.fragment.app.CastSessions.current(this.callback.parent.episodeHolder.downloadScreen.context);
        DownloadScreen.EpisodeHolder flow = this.callback.parent.episodeHolder;
        ArrayList<StreamOption> streamOptions = this.streamOptions;
        CommentsResponse streamOption = this.streamOption;
        AdPlacement placement = this.placement;
        int movie = this.movie;
        StreamSourceCallback holder = this.callback;
        // A session that exists but is not connected falls through to local playback.
        if (session != null && session.isConnected()) {
            String link = streamOptions.get(index).url;
            DownloadScreen.castStream(flow.downloadScreen, streamOption, link, session, flow.details.type, placement);
        } else {
            // The mode is read from settings on each tap, and any value other than 1 plays
            // directly.
            int playerMode = flow.downloadScreen.settings.getSettings().getPlayerMode();
            // Mode 1 shows a bottom dialog for choosing the player
            if (playerMode == 1) {
                Dialog dialog = new Dialog(flow.downloadScreen.context);

                // The sheet uses the dialog_bottom_stream layout, and its window attributes are
                // then set to bottom gravity with full width and height.
                WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, DialogFactory.initDialog(dialog, 1, R.layout.dialog_bottom_stream, false));
                DialogWindowUtils.copyAttributes(dialog, params);
                params.gravity = Gravity.BOTTOM;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                LinearLayout vlc = dialog.findViewById(R.id.vlc);
                LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                LinearLayout easyPlex = dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webCast = dialog.findViewById(R.id.webCast);

                CommentsResponse streamId = streamOption;
                // Each listener gets the same list, index, streamId and dialog; only the listener
                // class and the trailing code differ.
                vlc.setOnClickListener(new DialogClickListener(holder, streamOptions, index, streamId, dialog, 7));
                mxPlayer.setOnClickListener(new ClickActionListener(holder, streamOptions, index, streamId, dialog, 8));
                webCast.setOnClickListener(new DialogPayloadClickListener(holder, streamOptions, index, streamId, dialog, 8));
                // Only this row also receives placement and movie, which it forwards to
                // startEpisodePlayer.
                easyPlex.setOnClickListener(new IndexedHideDialogClickListener(holder, streamId, placement, movie, streamOptions, index, dialog));


                dialog.show();
                // Attributes are applied after show(), once the dialog has a window to update, and
                // the show and set pair runs again after the close button is wired.
                dialog.getWindow().setAttributes(params);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogClickListener(dialog, 17));
                dialog.show();
                dialog.getWindow().setAttributes(params);
            } else {
                CommentsResponse streamId = streamOption;
                String link = streamOptions.get(index).url;
                AdPlacement placement1 = placement;
                // Modes other than 1 skip the player dialog and start the episode player with the
                // chosen quality. movie is passed through unchanged.
                DownloadScreen.EpisodeHolder.startEpisodePlayer(flow, streamId, placement1, movie, link);
            }

        }
    }
}
