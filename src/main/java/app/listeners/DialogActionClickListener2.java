/*
 * Dispatches one click to one of four actions chosen by an integer kind. Each action casts the
 * three untyped arguments to the types it needs and then closes the dialog the listener was built
 * with. Kind 1 opens a movie URL in an external player package with title, poster and a User-Agent
 * header, and falls back to a store page when no activity handles the intent. Kind 0 streams an
 * episode, kind 2 hands the first stream option to AppUtils.startVlcPlayer, and every other kind
 * passes the first stream option to a quality-select handler. Arguments in the wrong order or of
 * the wrong type show up as a ClassCastException on click.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import app.player.ui.SeasonAdapter;
import app.download.PlayerLauncher;
import app.episodes.Episode;
import app.groups.MediaGroup;
import app.http.HeaderUtils;
import app.media.MediaItem;
import app.model.MovieInfo;
import app.stream.StreamSelectCallback;
import streams.StreamOption;
import app.util.AppUtils;
import dialogs.DialogWindowUtils;

public final class DialogActionClickListener2 implements View.OnClickListener {

    /**
     * Only 0, 1 and 2 have their own branch; every other value takes the default branch.
     */
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Dialog dialog;

    /**
     * The action code comes last here but is stored in kind; s1 to s3 become arg0 to arg2 in the
     * same order.
     */
    public DialogActionClickListener2(
            Object s1, Object s2, Object s3, Dialog dialog, int action) {
        super();
        this.kind = action;
        this.arg0 = s1;
        this.arg1 = s2;
        this.arg2 = s3;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1:
                final PlayerLauncher playerLauncher = (PlayerLauncher) arg0;
                final MovieInfo w1 = (MovieInfo) arg1;
                final Context context = (Context) arg2;
                final Dialog dialog = this.dialog;

                final Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(w1.videoUrl), "video/*");
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.putExtra("title", w1.getTitle());
                // The returned bundle gets the User-Agent next and is then attached under both a
                // platform header key and a plain headers key.
                final Bundle bundle = DialogWindowUtils.putExtraAndGetExtras(intent, "poster", w1.getPosterPath());
                HeaderUtils.putHeader(playerLauncher.viewHolder.owner.userAgent, bundle, "User-Agent");
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    context.startActivity(intent);
                    // The dialog hides only after the activity starts; on
                    // ActivityNotFoundException it stays open while the store page is opened.
                    dialog.hide();
                } catch (final ActivityNotFoundException ex) {
                    final Intent intent2 = new Intent("android.intent.action.VIEW");
                    androidx.lifecycle.OutlinedHelpers.openStorePage("market://details?id=com.mxtech.videoplayer.ad", intent2, context, intent2);
                }
                break;

            case 0:
                final AdController adController = (AdController) arg0;
                AppUtils.streamEpisode(
                        adController.context,
                        (String) arg1,
                        adController.mediaRepository,
                        adController.settingsManager,
                        (Episode) arg2, true
                );

                // Unlike the other kinds, this branch dismisses rather than hides the dialog.
                this.dialog.dismiss();

                break;

            case 2:
                final SeasonAdapter.SeasonViewHolder holder =
                        ((app.player.ui.IndexedQualityCallback) arg0).holder;
                // Only the first stream option's URL and the first episode of the item's first
                // group are used; an empty list at either level throws IndexOutOfBoundsException.
                AppUtils.startVlcPlayer(
                        holder.adapter.context,

                        ((ArrayList<StreamOption>) arg1).get(0
                        ).url,

                        (Episode) ((MediaGroup) ((MediaItem) arg2).getGroups().get(
                                0)).getEpisodes().get(0),

                        holder.adapter.settingsManager
                );

                this.dialog.hide();
                break;

            default:
                // Reached for every kind other than 0, 1 and 2, including negative values.
                final var observer = ((StreamSelectCallback) arg0).observer;
                final Context observerContext = observer.episodeHolder.screen.context;
                final String streamUrl = ((ArrayList<StreamOption>) arg1).get(
                        0
                ).url;
                AppUtils.onMediaQualitySelect(
                        observerContext,
                        (MediaItem) arg2,
                        observer.episodeHolder.screen.settingsManager,
                        streamUrl
                );

                this.dialog.hide();
                break;
        }
    }
}
