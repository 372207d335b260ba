/*
 * Handles a click on a player option in a dialog; mode decides what host, link and sourceInfo hold
 * and how playback starts. Mode 0, with a season row holder, starts the built-in player with a
 * "streaming" PlaybackRequest and the movie. Mode 1, with a Cast session listener, hands the
 * movie, link, index and StreamLink to AppUtils.playMovie. Any other mode, which the second
 * constructor sets as 2, plays through DownloadScreen.EpisodeHolder. Each branch hides the dialog
 * after starting playback.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.stream.DownloadScreen;
import app.stream.QualityPickerCallback;
import cast.CastManager;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import app.links.StreamLink;
import media.AdPlacement;
import app.media.MediaItem;
import app.playback.PlaybackRequest;
import streams.StreamOption;
import app.util.AppUtils;

import java.util.ArrayList;

public final class PlayerOptionClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Typed as Object because their types depend on mode: a ViewHolder, String and StreamLink from
     * the first constructor, or a QualityPickerCallback, AdPlacement and ArrayList from the
     * second.
     */
    public final Object host;
    public final MediaItem movie;
    public final Object link;
    public final int sourceIndex;
    public final Object sourceInfo;
    public final Dialog dialog;

    /**
     * Meant for modes 0 and 1. Any other mode reaches the default branch, which casts host to
     * QualityPickerCallback and would throw ClassCastException on a ViewHolder.
     */
    public PlayerOptionClickListener(RecyclerView.ViewHolder viewHolder, MediaItem movie, String data, int i, StreamLink streamLink, Dialog dialog, int mode) {
        this.mode = mode;
        this.host = viewHolder;
        this.movie = movie;
        this.link = data;
        this.sourceIndex = i;
        this.sourceInfo = streamLink;
        this.dialog = dialog;
    }

    /**
     * Fixes mode at 2: link holds the AdPlacement and sourceInfo holds the list of StreamOption
     * entries.
     */
    public PlayerOptionClickListener(QualityPickerCallback qualityPickerCallback, MediaItem movie, int i, AdPlacement adPlacement, ArrayList arrayList, Dialog dialog) {
        this.mode = 2;
        this.host = qualityPickerCallback;
        this.movie = movie;
        this.sourceIndex = i;
        this.link = adPlacement;
        this.sourceInfo = arrayList;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int sourceIndex = this.sourceIndex;
        int mode = this.mode;
        Dialog dialog = this.dialog;
        MediaItem movie = this.movie;
        Object sourceInfo = this.sourceInfo;
        Object link = this.link;
        Object host = this.host;
        switch (mode) {
            case 0:
                SeasonAdapter.SeasonViewHolder seasonViewHolder = (SeasonAdapter.SeasonViewHolder) host;
                String str = (String) link;
                StreamLink streamLink = (StreamLink) sourceInfo;
                String year = movie.year;
                String posterUrl = movie.getPosterUrl();
                SeasonAdapter seasonAdapter = seasonViewHolder.adapter;
                Intent intent = new Intent(seasonAdapter.context, EasyPlexMainPlayer.class);
                // Media type "streaming"; the DRM values come from the chosen StreamLink.
                intent.putExtra("easyplex_media_key", PlaybackRequest.create(movie.getId(), null, null, "streaming", posterUrl, str, year, null, null, null, null, null, null, null, null, null, null, sourceIndex, null, null, 0, 0, null, null, 0.0f, streamLink.getDrmUuid(), streamLink.getDrmLicenseUri(), streamLink.getDrm()));
                intent.putExtra("movie", movie);
                seasonAdapter.context.startActivity(intent);
                // hide() leaves the dialog undismissed, so the same instance can be shown again.
                dialog.hide();
                return;
            case 1:
                CastManager.CastSessionListener castSessionListener = (CastManager.CastSessionListener) host;
                String str2 = (String) link;
                StreamLink streamLink2 = (StreamLink) sourceInfo;
                CastManager castManager = castSessionListener.manager;
                AppUtils.playMovie(castManager.context, movie, str2, sourceIndex, streamLink2);
                dialog.hide();
                return;
            default:
                QualityPickerCallback qualityPickerCallback = (QualityPickerCallback) host;
                AdPlacement adPlacement = (AdPlacement) link;
                ArrayList arrayList = (ArrayList) sourceInfo;
                // Only the first StreamOption's url is played, so the list must be non-empty;
                // sourceIndex is passed along separately. For a list of three options, the url at
                // index 0 is used whatever sourceIndex is.
                DownloadScreen.EpisodeHolder.play(qualityPickerCallback.parent.screen, movie, sourceIndex, adPlacement, ((StreamOption) arrayList.get(0)).url);
                dialog.hide();
                return;
        }
    }
}
