/*
 * Handles a tap in a list dialog in one of two modes set by the caller, where the tapped position
 * picks one entry. Mode 0 treats the position as a video of the first episode in a media response
 * and routes it by its flags. Embedded links open an embed screen, links that need resolving go
 * through a LinkResolver whose callback carries the flow on, and direct links are cast, offered in
 * a player-choice sheet or played in the built-in player. Any other mode treats the position as a
 * trailer quality and opens the player with that URL.
 */
package app.listeners2;

import dialogs.DialogWindowUtils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.sylario.R;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.player.activities.EmbedActivity;
import com.sylario.ui.seriedetails.SerieDetailsActivity;
import com.sylario.ui.seriedetails.SerieLinkResolverCallback;
import com.sylario.ui.trailer.TrailerPreviewActivity;
import com.google.android.gms.cast.framework.Session;
import app.listeners.DismissClickListener3;
import app.listeners.PositionClickListener;
import app.listeners.ServerClickListener;
import resolver.LinkResolver;
import app.episodes.CartEntry;
import app.episodes.Episode;
import media.AdPlacement;
import app.media.MediaItem;
import responses.CommentsResponse;
import app.playback.PlaybackRequest;
import streams.StreamOption;

import java.util.ArrayList;

public final class PlayerOptionClickListener implements android.content.DialogInterface.OnClickListener {
    public final Object field4;
    public final Object field3;
    public final Object field2;
    public final int mode;
    public final Object field1;


    /**
     * Fields are stored untyped. For mode 0 they must be a series stream callback, the response,
     * an ad placement and a media item. For any other mode they must be a trailer callback, a
     * title string, a list of StreamOption and an image string.
     */
    public PlayerOptionClickListener(Object field1, Object field2, Object field3, Object field4, int mode) {
        this.mode = mode;
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final int mode = this.mode;
        final Object field4 = this.field4;
        final Object field3 = this.field3;
        final Object field2 = this.field2;
        final Object field1 = this.field1;
        switch (mode){
            case 0: {
                // A server of the first episode was picked
                SerieDetailsActivity.StreamCallback callback = (SerieDetailsActivity.StreamCallback) field1;
                CommentsResponse response = (CommentsResponse) field2;
                AdPlacement placement = (AdPlacement) field3;
                MediaItem mediaItem = (MediaItem) field4;
                // The flags and the link are read afresh from the same video each time, always
                // episode 0 at position which.
                int embed = ((CartEntry) ((Episode) response.getEpisodes().get(0)).getVideos().get(which)).getEmbed();
                SerieDetailsActivity activity = callback.activity;
                // Embed is checked first, so a video with both flags set opens as an embed and is
                // never resolved.
                if (embed == 1) {
                    Intent intent = new Intent(activity, EmbedActivity.class);
                    intent.putExtra("link", ((CartEntry) ((Episode) response.getEpisodes().get(0)).getVideos().get(which)).getLink());
                    activity.startActivity(intent);
                } else if (((CartEntry) ((Episode) response.getEpisodes().get(0)).getVideos().get(which)).getNeedsResolving() == 1) {
                    LinkResolver resolver = new LinkResolver(activity);
                    // The callback is attached before resolve() so the resolved links arrive
                    // together with the response, placement and media item.
                    resolver.callback = new SerieLinkResolverCallback(callback, response, placement, mediaItem);
                    resolver.resolve(((CartEntry) ((Episode) response.getEpisodes().get(0)).getVideos().get(which)).getLink());
                } else {
                    // A connected cast session takes priority, so the video is cast even when the
                    // player chooser is on.
                    Session session = activity.castSession;
                    if (session != null && session.isConnected()) {
                        callback.castStream(response, ((CartEntry) ((Episode) response.getEpisodes().get(0)).getVideos().get(which)).getLink());
                    } else if (activity.settingsManager.getSettings().getPlayerChooser() == 1) {
                        Dialog playerDialog = new Dialog(activity);
                        // Feature 1 is Window.FEATURE_NO_TITLE. Because the sheet is not
                        // cancellable, it closes only through its own views.
                        playerDialog.requestWindowFeature(1);
                        playerDialog.setContentView(R.layout.dialog_bottom_stream);
                        playerDialog.setCancelable(false);
                        WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, playerDialog.getWindow());
                        DialogWindowUtils.copyWindowAttributes(playerDialog, params);
                        // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, giving a full-size sheet
                        // anchored to the bottom.
                        params.gravity = 80;
                        params.width = -1;
                        params.height = -1;
                        View vlc = playerDialog.findViewById(R.id.vlc);
                        View mxPlayer = playerDialog.findViewById(R.id.mxPlayer);
                        View easyplexPlayer = playerDialog.findViewById(R.id.easyplexPlayer);
                        // The VLC and MX options get the tapped position so they can find the same
                        // video. The EasyPlex option instead gets the placement and media item and
                        // starts the built-in series player.
                        vlc.setOnClickListener(new PositionClickListener(which, 4, callback, response, playerDialog));
                        mxPlayer.setOnClickListener(new ServerClickListener(callback, response, which, playerDialog, 2));
                        easyplexPlayer.setOnClickListener(new StreamOptionClickListener(callback, placement, response, mediaItem, playerDialog));
                        playerDialog.show();
                        playerDialog.getWindow().setAttributes(params);
                        playerDialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener3(playerDialog, 11));
                        playerDialog.show();
                        playerDialog.getWindow().setAttributes(params);
                    } else {
                        // With no cast session and the chooser off, the built-in player starts
                        // from the response, placement and media item; the tapped position is not
                        // passed.
                        SerieDetailsActivity.startEasyPlexPlayer(activity, placement, response, mediaItem);
                    }
                }
                return;
            }
            default: {
                // A trailer quality was picked
                TrailerPreviewActivity.TrailerLinkCallback callback = (TrailerPreviewActivity.TrailerLinkCallback) field1;
                String title = (String) field2;
                ArrayList list = (ArrayList) field3;
                String image = (String) field4;
                TrailerPreviewActivity activity = callback.activity;
                Intent intent = new Intent(activity, EasyPlexMainPlayer.class);
                // The trailer request fills only a fixed first argument, the "trailer" tag, the
                // title, the chosen URL and the image; every other argument is null or zero.
                intent.putExtra("easyplex_media_key",
                        PlaybackRequest.create("4", null, null, "trailer", title, ((StreamOption) list.get(which)).url, image, null, null, null,
                        null, null, null, null, null, null, null, 0, null, null, 0, 0, null, null, 0.0F, null, null,
                        0));
                activity.startActivity(intent);
                // The preview screen finishes after launching the player, so going back skips it.
                activity.finish();
                return;
            }
        }
    }
}
