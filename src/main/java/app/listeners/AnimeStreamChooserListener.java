/*
 * Handles a pick from the anime stream list dialog: the picked index either opens a bottom sheet
 * of player choices or starts that stream at once. When the saved player selection is 1, a sheet
 * offers VLC, MX Player, the in-app player and web casting, and every button listener gets the
 * same index and stream list. For any other selection, the URL at that index goes straight to
 * AnimeDetailsActivity.startStream with the media, settings and user data captured at
 * construction.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.sylario.R;
import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.animes.AnimeQualityCallback;
import com.sylario.ui.animes.AnimeStreamCallback;

import media.AdPlacement;
import app.media.MediaItem;
import responses.CommentsResponse;
import streams.StreamOption;
import dialogs.DialogWindowUtils;

import java.util.ArrayList;

public final class AnimeStreamChooserListener implements DialogInterface.OnClickListener {

    /**
     * Raw list whose elements are cast to StreamOption when a stream is started directly.
     */
    public final ArrayList streams;
    public final AdPlacement mediaItem;
    public final MediaItem userData;
    public final CommentsResponse settings;
    public final AnimeQualityCallback detailsHolder;

    public AnimeStreamChooserListener(AnimeQualityCallback holder,
                                      ArrayList streams,
                                      AdPlacement mediaItem,
                                      CommentsResponse settings,
                                      MediaItem userData) {
        this.detailsHolder = holder;
        this.streams = streams;
        this.mediaItem = mediaItem;
        this.settings = settings;
        this.userData = userData;
    }

    /**
     * which is the row index in the dialog and is used as an index into streams in both branches,
     * so the dialog rows must follow the list order; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

        ArrayList streamList = this.streams;
        AnimeQualityCallback outer = this.detailsHolder;
        Dialog mainDialog = null;
        AdPlacement media = this.mediaItem;

        CommentsResponse settingsCopy = this.settings;
        MediaItem userCopy = this.userData;

        AnimeDetailsActivity.StreamsCallback holderActivity = outer.detailsActivityHost;

        // Player selection 1 shows the chooser sheet; any other value skips the sheet and starts
        // playback directly.
        if (holderActivity.activity.settingsManager.getSettings().getPlayerSelection() == 1) {
            mainDialog = new Dialog(holderActivity.activity);
            mainDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            mainDialog.setContentView(R.layout.dialog_bottom_stream);
            // Back presses and touches outside don't close this sheet; only the listeners wired
            // below act on it.
            mainDialog.setCancelable(false);
            WindowManager.LayoutParams layoutParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, mainDialog.getWindow());
            DialogWindowUtils.copyAttributes(mainDialog, layoutParams);
            // 80 is Gravity.BOTTOM, which pins the sheet to the bottom edge of the screen.
            layoutParams.gravity = 80;
            layoutParams.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT;

            LinearLayout buttonVlc = (LinearLayout) mainDialog.findViewById(R.id.vlc);
            LinearLayout buttonMxPlayer = (LinearLayout) mainDialog.findViewById(R.id.mxPlayer);
            LinearLayout buttonPlayer = (LinearLayout) mainDialog.findViewById(R.id.easyplexPlayer);

            // Every button listener gets the same which and stream list, so each player opens the
            // same entry; web video caster reads the screen through its stream handler and the
            // title and poster of the anime.
            PlayerChoiceClickListener webcast = new PlayerChoiceClickListener(which, 1,
                    new AnimeStreamCallback(new AnimeDetailsActivity.StreamHandler(holderActivity.activity)), streamList, userCopy);
            LinearLayout webcastBtn = (LinearLayout) mainDialog.findViewById(R.id.webCast);
            webcastBtn.setOnClickListener(webcast);

            // The trailing 0 selects the VLC branch of ChoiceActionClickListener, which casts
            // outer to AnimeQualityCallback and media to AdPlacement, so these argument types must
            // match.
            ChoiceActionClickListener choiceVlc =
                    new ChoiceActionClickListener(outer, streamList, which, media, mainDialog, 0);
            buttonVlc.setOnClickListener(choiceVlc);

            MxPlayerStreamListener choiceMx =
                    new MxPlayerStreamListener(outer, streamList, which, media, mainDialog, 0);
            buttonMxPlayer.setOnClickListener(choiceMx);

            buttonPlayer.setOnClickListener(
                    new EasyPlexPlayerListener(outer, streamList, which, media,
                            settingsCopy, userCopy, mainDialog));

            mainDialog.show();
            mainDialog.getWindow().setAttributes(layoutParams);
            View closeBtn = mainDialog.findViewById(R.id.bt_close);
            closeBtn.setOnClickListener(new DialogDismissListener(mainDialog, 1));
            mainDialog.show();
            mainDialog.getWindow().setAttributes(layoutParams);
        } else {
            AnimeDetailsActivity ctx = holderActivity.activity;
            // Without the sheet, no player choice is offered and the stream URL is taken straight
            // from the StreamOption at which.
            String streamUrl = ((StreamOption) streamList.get(which)).url;
            AnimeDetailsActivity.startStream(ctx, streamUrl, media, settingsCopy, userCopy);
        }
    }
}
