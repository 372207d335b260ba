/*
 * Starts the built-in player for one episode when an option in a stream dialog is clicked. It
 * reads the episode at `index` in the first season of the movie's first group and combines its
 * title, number, server, language and quality with the stored metadata and the first link's URL
 * into a media key. It keeps that key on the season adapter, launches the player activity with the
 * key and the movie, then hides the dialog.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import links.Link;
import app.episodes.Episode;
import seasons.Season;
import media.PlayerLinker;
import app.media.Movie;
import app.series.Serie;

public final class PlayerClickListener implements View.OnClickListener {
    public final QualityCallback parent;
    public final Movie movie;
    /**
     * Position of the episode in the first season; an out-of-range value throws when the episode
     * list is read.
     */
    public final int index;
    public final String title;
    public final String subtitle;
    /**
     * Only element 0 is read, so the list must hold at least one Link.
     */
    public final ArrayList links;
    public final String poster;
    public final Integer year;
    public final String imdbId;
    public final String overview;
    public final String genre;
    public final String runtime;
    public final String backdrop;
    public final String rating;
    public final String quality;
    public final Integer seasonNumber;
    public final Integer episodeNumber;
    public final float speed;
    public final Dialog dialog;

    @Override
    public final void onClick(final View view) {
        String title = this.title;
        String subtitle = this.subtitle;
        String poster = this.poster;
        Integer year = this.year;
        String imdbId = this.imdbId;
        String overview = this.overview;
        String genre = this.genre;
        String runtime = this.runtime;
        String backgournd = this.backdrop;
        String rating = this.rating;
        String quality = this.quality;
        float speed = this.speed;
        SeasonAdapter.SeasonViewHolder holder = parent.holder;
        SeasonAdapter adapter = holder.adapter;
        Movie movie = this.movie;
        String id = movie.getId();
        String title2 = ((Season) ((Serie) movie.getGroups().get(0)).getSeasons().get(0)).getEpisodes().get(index).getTitle();
        // The first link is the stream URL here, unlike the dialog listener, which uses the chosen
        // index.
        String d2 = ((Link)links.get(0)).url;
        String type = movie.getType();
        String number = ((Episode) ((Season) ((Serie) movie.getGroups().get(0)).getSeasons().get(0)).getEpisodes().get(index)).getNumber();
        String imdbId2 = movie.getImdbId();
        // Auto-unboxing: a null season or episode number throws a NullPointerException at this
        // point.
        int seasonNumber = this.seasonNumber;
        int episodeNumber1 = this.episodeNumber;
        SeasonAdapter adapter2 = holder.adapter;
        // The key is written to the adapter and then read back from it for the intent; adapter and
        // adapter2 are the same holder's adapter, so both refer to one value.
        adapter.mediaKey = PlayerLinker.create(id, null, title2, title, subtitle, d2, poster, null, year, imdbId, overview, genre, runtime, backgournd, null, rating, type, number, imdbId2, quality, seasonNumber, episodeNumber1,
                adapter2.watchMode, movie.getRuntime(), speed, ((Episode) ((Season) ((Serie) movie.getGroups().get(0)).getSeasons().get(0)).getEpisodes().get(index)).getServer(), ((Episode) ((Season) ((Serie) movie.getGroups().get(0)).getSeasons().get(0)).getEpisodes().get(index)).getLanguage(), ((Episode) ((Season) ((Serie) movie.getGroups().get(0)).getSeasons().get(0)).getEpisodes().get(index)).getQuality());
        Intent intent = new Intent(adapter2.activity, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", adapter2.mediaKey);
        intent.putExtra("movie", movie);
        adapter2.activity.startActivity(intent);
        // hide() removes the dialog from view without dismissing it, after the player activity has
        // been started.
        dialog.hide();
    }

    public PlayerClickListener(final QualityCallback parent, final Movie movie, final int index, final String title, final String subtitle, final ArrayList links, final String poster, final Integer year, final String imdbId, final String overview, final String genre, final String runtime, final String backdrop, final String rating, final String quality, final Integer seasonNumber, final Integer episodeNumber, final float speed, final Dialog dialog) {
        this.parent = parent;
        this.movie = movie;
        this.index = index;
        this.title = title;
        this.subtitle = subtitle;
        this.links = links;
        this.poster = poster;
        this.year = year;
        this.imdbId = imdbId;
        this.overview = overview;
        this.genre = genre;
        this.runtime = runtime;
        this.backdrop = backdrop;
        this.rating = rating;
        this.quality = quality;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.speed = speed;
        this.dialog = dialog;
    }
}
