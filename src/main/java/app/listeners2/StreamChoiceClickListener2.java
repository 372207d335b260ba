/*
 * Handles a tap on one stream in a list dialog, where which is the tapped index into options and
 * position picks the episode entry. A connected Chromecast session takes precedence and receives
 * the chosen URL. Otherwise a player choice of 1 opens a bottom sheet in which each player row has
 * its own listener, and any other value plays the stream directly.
 */
package app.listeners2;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;

import app.listeners.ChoiceActionClickListener;
import app.listeners.MxPlayerStreamListener;
import app.player.ui.DialogItemClickListener;
import kc.PlayerChoiceClickListener;
import streams.StreamOption;
import app.episodes.CartEntry;
import app.episodes.Episode;

import com.sylario.R;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

/**
 * Clic sur une qualité (choix de la source)
 */
public final class StreamChoiceClickListener2 implements DialogInterface.OnClickListener
{
    public final CheckoutDialog.AdStatus.Holder holder;
    public final Episode episode;
    public final ArrayList options;
    public final int position;

    public StreamChoiceClickListener2(CheckoutDialog.AdStatus.Holder holder, Episode episode,
        ArrayList options, int position)
    {
        this.holder = holder;
        this.episode = episode;
        this.options = options;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which)
    {
        // The cast session is read again on every tap, so connecting or disconnecting a device
        // between taps changes where the stream goes.
        CastSession castSession = CastContext.getSharedInstance().getSessionManager().getCurrentCastSession();
        CheckoutDialog.AdStatus adStatus = holder.adStatus;
        // Lecture sur Chromecast si une session est connectée
        if (castSession != null && castSession.isConnected())
        {
            adStatus.startCast(episode, castSession, ((StreamOption)options.get(which)).url);
        }
        else if (adStatus.checkoutDialog.settingsManager.getSettings().getPlayerChoice() == 1)
        {
            // Choix du lecteur dans une boîte de dialogue en bas de l'écran
            Dialog dialog = new Dialog(adStatus.checkoutDialog.context);
            android.view.WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                DialogFactory.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
            DialogWindowUtils.copyWindowAttributes(dialog, params);
            // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet is pinned to the bottom
            // and fills the window's width and height.
            params.gravity = 80;
            params.width = -1;
            params.height = -1;
            LinearLayout vlc = (LinearLayout)dialog.findViewById(R.id.vlc);
            LinearLayout mxp = (LinearLayout)dialog.findViewById(R.id.mxPlayer);
            LinearLayout easyPlex = (LinearLayout)dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCast = (LinearLayout)dialog.findViewById(R.id.webCast);
            // Every player row receives the same options list and tapped index, so whichever
            // player is picked gets the stream chosen here; only the easyPlex row also receives
            // position.
            vlc.setOnClickListener(new ChoiceActionClickListener(holder, options, which, episode, dialog, 11));
            mxp.setOnClickListener(new MxPlayerStreamListener(holder, options, which, episode, dialog, 11));
            webCast.setOnClickListener(new DialogItemClickListener(holder, options, which, episode, dialog, 7));
            easyPlex.setOnClickListener(new PlayerChoiceClickListener(holder, episode, position, options, which, dialog));
            dialog.show();
            // Window attributes are applied after show(), once the dialog is on screen, and are
            // passed again to the close-button setup.
            dialog.getWindow().setAttributes(params);
            androidx.compose.ui.platform.DialogAndPageHelpers.showWithCloseButton(dialog, 16, dialog.findViewById(R.id.bt_close), params);
        }
        else
        {
            String url = ((StreamOption)options.get(which)).url;
            // Plays directly, passing the episode's entry at position together with the chosen URL.
            adStatus.startStream(position, episode, (CartEntry)episode.getEntries().get(position), url);
        }
    }

}
