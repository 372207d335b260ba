/*
 * Handles a tap on one entry of an anime episode's quality chooser: the tapped index picks a
 * stream URL, and the player-selection setting decides what follows. Unless that setting is 1, the
 * URL goes straight to AnimeDetailsActivity.startStream. Otherwise a full-screen bottom dialog is
 * built: its VLC and MX Player buttons pass the streams, index and sheet to the two item
 * listeners, its built-in button starts the stream and closes the sheet, and its web-cast button
 * is hidden.
 */
package choosers;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.listeners.ItemActionClickListener;
import app.listeners.ItemChoiceClickListener;
import app.media.MediaItem;

import com.sylario.R;
import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.animes.AnimeQualityCallbackWithDialog;

import java.util.ArrayList;

import media.AdPlacement;

import responses.CommentsResponse;

import streams.StreamOption;

/**
 * The quality picked from an anime episode's resolved links: with the player choice set in the
 * settings (1) a sheet offers VLC, MX Player or the built-in player for it; otherwise it plays at
 * once in the built-in player.
 */
public final class AnimeStreamDialogListener implements DialogInterface.OnClickListener {

    public final AnimeQualityCallbackWithDialog callback;
    public final ArrayList<StreamOption> streams;
    public final AdPlacement placement;
    public final CommentsResponse sources;
    public final MediaItem item;

    public AnimeStreamDialogListener(AnimeQualityCallbackWithDialog callback, ArrayList<StreamOption> streams,
                                     AdPlacement placement, CommentsResponse sources, MediaItem item) {
        this.callback = callback;
        this.streams = streams;
        this.placement = placement;
        this.sources = sources;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        AnimeDetailsActivity activity = callback.detailsActivityHost.activity;
        // which is the position of the tapped entry, so streams must be in the chooser's order; an
        // index past its end throws.
        String url = streams.get(which).url;
        // Any setting value other than 1, including 0, skips the sheet entirely.
        if (activity.settingsManager.getSettings().getPlayerSelection() != 1) {
            AnimeDetailsActivity.startStream(activity, url, placement, sources, item);
            return;
        }
        Dialog sheet = new Dialog(activity);
        sheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sheet.setContentView(R.layout.dialog_bottom_stream);
        // Back presses and outside taps leave the sheet open, so the close button is the only way
        // out without choosing a player.
        sheet.setCancelable(false);
        sheet.findViewById(R.id.vlc).setOnClickListener(new ItemActionClickListener(callback, streams, which, item, sheet, 0));
        sheet.findViewById(R.id.mxPlayer).setOnClickListener(new ItemChoiceClickListener(callback, streams, which, placement, sheet, 0));
        sheet.findViewById(R.id.easyplexPlayer).setOnClickListener(v -> {
            AnimeDetailsActivity.startStream(activity, url, placement, sources, item);
            sheet.dismiss();
        });
        sheet.findViewById(R.id.webCast).setVisibility(View.GONE);
        sheet.findViewById(R.id.bt_close).setOnClickListener(v -> sheet.dismiss());
        sheet.show();
        // Set after show(), copying the shown window's attributes so only gravity and size change;
        // both set to MATCH_PARENT make the sheet fill the screen from the bottom.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(sheet.getWindow().getAttributes());
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        sheet.getWindow().setAttributes(params);
    }
}
