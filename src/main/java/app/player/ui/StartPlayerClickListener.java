/*
 * Click handler that launches the built-in player for a movie: it builds a PlaybackRequest from
 * the movie, the first stored link and the many values captured at construction, stores it on the
 * season adapter, and starts EasyPlexMainPlayer with that request and the movie as intent extras.
 * The dialog that offered the choice is hidden afterwards.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import links.Link;
import app.media.Movie;
import app.playback.PlaybackRequest;

public final class StartPlayerClickListener implements View.OnClickListener {
    /**
     * Its outerHolder leads to the SeasonViewHolder whose adapter supplies the context, the season
     * name and the playbackRequest slot.
     */
    public final SeasonAdapter.SeasonViewHolder.SeasonItemHolder owner;
    public final Movie host;
    public final String onClick;
    public final String director;
    public final String language;
    /**
     * List of Link; only element 0 is read, so an empty list throws IndexOutOfBoundsException on
     * click.
     */
    public final ArrayList streams;
    public final String tagline;
    public final Integer untranslatePrefKey;
    public final String wrongVal;
    public final String translatePrefIntoKey;
    public final String updateText;
    public final String throughputClick;
    public final String previewClick;
    public final String setActions;
    public final int setupPlayerActionButton;
    public final String validKeys;
    /**
     * This and managePreferences are unboxed in onClick, so a null value throws
     * NullPointerException.
     */
    public final Integer updateSummary;
    public final Integer managePreferences;
    public final float value;
    public final String streamType;
    public final String streamExtra;
    public final int updateCastImage;
    /**
     * The dialog hidden once the player activity has been started.
     */
    public final Dialog position;

    public StartPlayerClickListener(SeasonAdapter.SeasonViewHolder.SeasonItemHolder owner, Movie host, String onClick, String director, String language, ArrayList streams, String tagline, Integer untranslatePrefKey, String wrongVal, String translatePrefIntoKey, String updateText, String throughputClick, String previewClick, String setActions, int setupPlayerActionButton, String validKeys, Integer updateSummary, Integer managePreferences, float value, String streamType, String streamExtra, int updateCastImage, Dialog position) {
        this.owner = owner;
        this.host = host;
        this.onClick = onClick;
        this.director = director;
        this.language = language;
        this.streams = streams;
        this.tagline = tagline;
        this.untranslatePrefKey = untranslatePrefKey;
        this.wrongVal = wrongVal;
        this.translatePrefIntoKey = translatePrefIntoKey;
        this.updateText = updateText;
        this.throughputClick = throughputClick;
        this.previewClick = previewClick;
        this.setActions = setActions;
        this.setupPlayerActionButton = setupPlayerActionButton;
        this.validKeys = validKeys;
        this.updateSummary = updateSummary;
        this.managePreferences = managePreferences;
        this.value = value;
        this.streamType = streamType;
        this.streamExtra = streamExtra;
        this.updateCastImage = updateCastImage;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SeasonAdapter.SeasonViewHolder seasonViewHolder = this.owner.outerHolder;
        SeasonAdapter seasonAdapter = seasonViewHolder.outer;
        Movie movie = this.host;
        String id = movie.getId();
        String url = ((Link) this.streams.get(0)).url;
        Integer premium = movie.getPremium();
        String posterPath = movie.getPosterPath();
        int updateSummaryValue = this.updateSummary;
        int managePreferencesValue = this.managePreferences;
        // seasonViewHolder.outer is read again, so both adapter locals hold the same adapter.
        SeasonAdapter seasonAdapter2 = seasonViewHolder.outer;
        // Positions 2, 8 and 15 are passed as null; the remaining arguments follow the captured
        // fields in constructor order, with the movie id, first link URL, premium flag, poster
        // path, season name and title filled in from live objects.
        seasonAdapter.playbackRequest = PlaybackRequest.create(id, null, this.onClick, this.director, this.language, url, this.tagline, null, this.untranslatePrefKey, this.wrongVal, this.translatePrefIntoKey, this.updateText, this.throughputClick, this.previewClick, null, this.setActions, premium, this.setupPlayerActionButton, posterPath, this.validKeys, updateSummaryValue, managePreferencesValue, seasonAdapter2.seasonName, movie.getTitle(), this.value, this.streamType, this.streamExtra, this.updateCastImage);
        // The request is stored on the adapter before the intent is built because the extra is
        // read back from that field.
        Intent intent = new Intent(seasonAdapter2.context, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", seasonAdapter2.playbackRequest);
        intent.putExtra("movie", movie);
        seasonAdapter2.context.startActivity(intent);
        // The dialog is hidden only after startActivity returns.
        this.position.hide();
    }
}
