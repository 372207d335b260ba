/*
 * Dialog item handler for picking one of a movie's stream links from the season screen. It tries,
 * in order, a connected cast session, then the bottom player chooser when the player selection
 * setting is 1, and otherwise starts EasyPlexMainPlayer directly with a PlaybackRequest built from
 * the chosen link. The captured strings and numbers are forwarded unchanged either to the
 * chooser's built-in player row or to PlaybackRequest.create.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.lifecycle.OutlinedHelpers;

import com.sylario.R;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import seasons.Season;
import links.Link;
import app.media.Movie;
import app.playback.PlaybackRequest;
import app.series.Serie;
import app.listeners.ClickActionListener;
import app.listeners.CloseDialogClickListener;
import app.listeners.DialogClickListener;
import app.listeners.DismissDialogClickListener;
import app.listeners.MxPlayerStreamListener;
import app.listeners.StreamTargetClickListener;
import app.dialogs.DialogUtils;
import app.util.ViewFactory;

public final class StreamChoiceClickListener implements DialogInterface.OnClickListener {
    /**
     * Leads through outerHolder to the SeasonViewHolder and its SeasonAdapter, which supply
     * context, settings, season name and the playbackRequest slot.
     */
    public final SeasonAdapter.SeasonViewHolder.SeasonItemHolder castSession;
    /**
     * May be null; only a non-null, connected session sends the chosen link to a cast receiver.
     */
    public final CastSession director;
    public final Movie language;
    /**
     * List of Link indexed by the tapped dialog position.
     */
    public final ArrayList rating;
    /**
     * This and the fields after it are only forwarded, in constructor order, to the built-in
     * player row's listener or to PlaybackRequest.create.
     */
    public final String backdropPath;
    public final String onClick;
    public final String seasonNumber;
    public final String tagline;
    public final Integer genres;
    public final String cast;
    public final String streams;
    public final String runtime;
    public final String releaseDate;
    public final String trailerUrl;
    public final String status;
    public final int overview;
    public final String streamName;
    public final Integer position;
    public final Integer streamIndex;
    public final float quality;
    public final String streamType;
    public final String streamExtra;
    public final int voteAverage;

    public StreamChoiceClickListener(SeasonAdapter.SeasonViewHolder.SeasonItemHolder castSession, CastSession director, Movie language, ArrayList rating, String backdropPath, String onClick, String seasonNumber, String tagline, Integer genres, String cast, String streams, String runtime, String releaseDate, String trailerUrl, String status, int overview, String streamName, Integer position, Integer streamIndex, float quality, String streamType, String streamExtra, int voteAverage) {
        this.castSession = castSession;
        this.director = director;
        this.language = language;
        this.rating = rating;
        this.backdropPath = backdropPath;
        this.onClick = onClick;
        this.seasonNumber = seasonNumber;
        this.tagline = tagline;
        this.genres = genres;
        this.cast = cast;
        this.streams = streams;
        this.runtime = runtime;
        this.releaseDate = releaseDate;
        this.trailerUrl = trailerUrl;
        this.status = status;
        this.overview = overview;
        this.streamName = streamName;
        this.position = position;
        this.streamIndex = streamIndex;
        this.quality = quality;
        this.streamType = streamType;
        this.streamExtra = streamExtra;
        this.voteAverage = voteAverage;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int index) {
        Movie movie = this.language;
        ArrayList arrayList = this.rating;
        SeasonAdapter.SeasonViewHolder.SeasonItemHolder seasonItemHolder = this.castSession;
        SeasonAdapter.SeasonViewHolder seasonViewHolder = seasonItemHolder.outerHolder;
        SeasonAdapter seasonAdapter = seasonViewHolder.outer;
        // Casting wins over every other choice when the session is connected; the cast path uses
        // the first season of the movie's first series, so the movie must carry at least one
        // series with at least one season or get(0) throws.
        if (this.director != null && this.director.isConnected()) {
            seasonViewHolder.startCast((Season) ((Serie) movie.getSeries().get(0)).getSeasons().get(0), this.director, ((Link) arrayList.get(index)).url, movie);
        } else if (seasonAdapter.settingsManager.getSettings().getPlayerSelection() == 1) {
            Dialog dialog = new Dialog(seasonAdapter.context);
            WindowManager.LayoutParams params = OutlinedHelpers.newParamsWithBackground(0, ViewFactory.setupDialog(dialog, 1, R.layout.dialog_bottom_stream, false));
            DialogUtils.copyWindowAttributes(dialog, params);
            // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT for both sizes, so the sheet fills the
            // window from the bottom.
            params.gravity = 80;
            params.width = -1;
            params.height = -1;
            LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
            LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
            LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
            // Every row captures the item holder, link list, tapped index, movie and dialog; the
            // built-in player row also receives every value captured here.
            linearLayout.setOnClickListener(new DialogClickListener(seasonItemHolder, arrayList, index, movie, dialog, 4));
            linearLayout2.setOnClickListener(new ClickActionListener(seasonItemHolder, arrayList, index, movie, dialog, 3));
            linearLayout4.setOnClickListener(new StreamTargetClickListener(seasonItemHolder, arrayList, index, movie, dialog, 1));
            linearLayout3.setOnClickListener(new StreamOptionClickListener(seasonItemHolder, movie, this.backdropPath, this.onClick, this.seasonNumber, arrayList, index, this.tagline, this.genres, this.cast, this.streams, this.runtime, this.releaseDate, this.trailerUrl, this.status, this.overview, this.streamName, this.position, this.streamIndex, this.quality, this.streamType, this.streamExtra, this.voteAverage, dialog));
            // Attributes are applied after show() to the live window; the close button is then
            // wired and the show and setAttributes pair repeated with the same params.
            dialog.show();
            dialog.getWindow().setAttributes(params);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogClickListener(dialog, 3));
            dialog.show();
            dialog.getWindow().setAttributes(params);
        } else if (this.director != null && this.director.isConnected()) {
            seasonViewHolder.startCast((Season) ((Serie) movie.getSeries().get(0)).getSeasons().get(0), this.director, ((Link) arrayList.get(index)).url, movie);
        } else if (seasonAdapter.settingsManager.getSettings().getPlayerSelection() == 1) {
            Dialog dialog2 = new Dialog(seasonAdapter.context);
            WindowManager.LayoutParams params2 = OutlinedHelpers.newParamsWithBackground(0, ViewFactory.setupDialog(dialog2, 1, R.layout.dialog_bottom_stream, false));
            DialogUtils.copyWindowAttributes(dialog2, params2);
            params2.gravity = 80;
            params2.width = -1;
            params2.height = -1;
            LinearLayout linearLayout5 = (LinearLayout) dialog2.findViewById(R.id.vlc);
            LinearLayout linearLayout6 = (LinearLayout) dialog2.findViewById(R.id.mxPlayer);
            LinearLayout linearLayout7 = (LinearLayout) dialog2.findViewById(R.id.easyplexPlayer);
            LinearLayout linearLayout8 = (LinearLayout) dialog2.findViewById(R.id.webCast);
            linearLayout5.setOnClickListener(new MxPlayerStreamListener(seasonItemHolder, arrayList, index, movie, dialog2, 5));
            linearLayout6.setOnClickListener(new DialogItemClickListener(seasonItemHolder, arrayList, index, movie, dialog2, 4));
            linearLayout8.setOnClickListener(new ActionClickListener2(seasonItemHolder, arrayList, index, movie, dialog2, 2));
            linearLayout7.setOnClickListener(new PlayerLaunchClickListener2(seasonItemHolder, movie, this.backdropPath, this.onClick, this.seasonNumber, arrayList, index, this.tagline, this.genres, this.cast, this.streams, this.runtime, this.releaseDate, this.trailerUrl, this.status, this.overview, this.streamName, this.position, this.streamIndex, this.quality, this.streamType, this.streamExtra, this.voteAverage, dialog2));
            dialog2.show();
            dialog2.getWindow().setAttributes(params2);
            dialog2.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener(dialog2, 5));
            dialog2.show();
            dialog2.getWindow().setAttributes(params2);
        } else {
            // Reached with no connected cast session and a player selection other than 1.
            // Positions 2, 8 and 15 are null and the chosen link's URL sits sixth; id, premium,
            // poster path, season name and title come from the movie and the adapter.
            seasonAdapter.playbackRequest = PlaybackRequest.create(movie.getId(), null, this.backdropPath, this.onClick, this.seasonNumber, ((Link) arrayList.get(index)).url, this.tagline, null, this.genres, this.cast, this.streams, this.runtime, this.releaseDate, this.trailerUrl, null, this.status, movie.getPremium(), this.overview, movie.getPosterPath(), this.streamName, this.position, this.streamIndex, seasonAdapter.seasonName, movie.getTitle(), this.quality, this.streamType, this.streamExtra, this.voteAverage);
            // playbackRequest is stored on the adapter first because the intent extra reads it
            // from there; the movie also travels as the "movie" extra.
            Intent intent = new Intent(seasonAdapter.context, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", seasonAdapter.playbackRequest);
            intent.putExtra("movie", movie);
            seasonAdapter.context.startActivity(intent);
        }
    }
}
