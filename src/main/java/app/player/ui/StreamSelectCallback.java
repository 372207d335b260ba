/*
 * Receives the stream qualities found for an episode and decides how they are played. When quality
 * choice is enabled, it lists the option names in a dialog whose taps go to a StreamQualityAction.
 * Otherwise it casts the first option if a cast session is connected, or opens a bottom dialog of
 * player choices when the settings' player type is 1. Failing both, it plays the first option
 * through the handler. The handler and episode info are fixed at construction and shared by every
 * listener built here, and onError only shows a short toast.
 */
package app.player.ui;

import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sylario.R;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import app.download.PlayerActionClickListener;
import app.dialogs.DialogSetup;
import app.dialogs.DialogUtils;
import episodes.Episode2;
import streams.StreamOption;
import app.listeners.CloseDialogClickListener;
import app.listeners.DialogActionClickListener;
import app.listeners.DialogActionListener;
import resolver.LinkResolver;

public final class StreamSelectCallback implements LinkResolver.ActionHolder {
    public final EpisodeFragment.EpisodeHandler host;
    /**
     * Always the same handler object as host.
     */
    public final EpisodeFragment.EpisodeHandler holder;

    public final Episode2 mediaInfo;

    public StreamSelectCallback(EpisodeFragment.EpisodeHandler handler, Episode2 mediaInfo) {

        this.host = handler;
        this.holder = handler;
        this.mediaInfo = mediaInfo;
    }

    @Override
    public final void onError() {
        Toast.makeText(this.host.fragment.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onQualitiesLoaded(ArrayList<StreamOption> arrayList, final boolean qualityChoiceEnabled) {
        final EpisodeFragment.EpisodeHandler handler = this.host;
        final Episode2 episodeInfo = this.mediaInfo;
        if (qualityChoiceEnabled) {
            if (arrayList != null) {
                // Labels follow list order, so the index the dialog reports matches the option at
                // that index: tapping the second label gives 1 and thus arrayList.get(1).
                CharSequence[] qualityLabels = new CharSequence[arrayList.size()];

                for (int i = 0; i < arrayList.size(); i++) {
                    qualityLabels[i] = arrayList.get(i).name;
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.host.fragment.context, R.style.MyAlertDialogTheme);
                builder.setTitle(this.host.fragment.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(qualityLabels, new StreamQualityAction(0, this, episodeInfo, arrayList));
                builder.show();
            } else {
                // A null list with choice enabled shows a toast and opens no dialog.
                Toast.makeText(handler.fragment.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // A connected cast session takes priority over the player type setting.
            CastSession castSession = androidx.fragment.app.CastSessions.current(handler.fragment.context);
            if (castSession != null && castSession.isConnected()) {
                EpisodeFragment.EpisodeHandler.castEpisode(handler, episodeInfo, castSession, arrayList.get(0).url);

            } else if (handler.fragment.settings.getSettings().getPlayerType() == 1) {
                Dialog dialog = new Dialog(handler.fragment.context);

                WindowManager.LayoutParams layoutParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                        DialogSetup.setUp(dialog, 1, R.layout.dialog_bottom_stream, false));

                DialogUtils.applyLayoutParams(dialog, layoutParams);

                // Gravity and size are set on the same params object that setAttributes applies to
                // the window after show below.
                layoutParams.gravity = Gravity.BOTTOM;

                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

                LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                LinearLayout mxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                LinearLayout easyplexPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webCast = (LinearLayout) dialog.findViewById(R.id.webCast);

                // Each option gets the full option list, the episode info and the dialog, plus a
                // code: 3, 5, 3 and 4 in the order of the four rows.
                vlc.setOnClickListener(new DialogActionClickListener(this, arrayList, episodeInfo, dialog, 3));
                mxPlayer.setOnClickListener(new RewardActionClickListener(this, arrayList, episodeInfo, dialog, 5));
                webCast.setOnClickListener(new DialogActionListener(this, arrayList, episodeInfo, dialog,3));
                easyplexPlayer.setOnClickListener(new PlayerActionClickListener(this, episodeInfo, arrayList, dialog, 4));

                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);


                // The close button's listener is given this dialog with code 4.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogClickListener(dialog, 4));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);



            } else {

                // Plays the first option through the handler at position 0.
                handler.playEpisode(0, episodeInfo, arrayList.get(0).url);
            }
        }
    }



}
