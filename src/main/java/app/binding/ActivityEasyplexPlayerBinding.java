/*
 * Inflates the built-in player's layout and keeps direct references to the views its code reads.
 * Each view is looked up by id once, when the binding is built, and callers then reach it through
 * a final field instead of searching again. The static inflate builds the view tree with no
 * parent, and the private constructor walks it with findViewById. None of the fields change after
 * construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylario.R;

/**
 * The views of the built-in player screen that its code reads.
 */
public final class ActivityEasyplexPlayerBinding {

    /**
     * The top view of the inflated tree; every other field is found beneath it.
     */
    public final View root;
    public final TextView mediaTitle;
    public final ProgressBar loader;
    /**
     * Typed as plain View, so only View methods such as visibility changes work on it without a
     * cast; the same holds for the button fields below.
     */
    public final View optionsPanel;
    public final RecyclerView streamList;
    public final View mediaListLayout;
    public final Spinner genreSpinner;
    public final TextView selectedGenre;
    public final TextView selectedChannelGenre;
    public final TextView selectedMovieGenre;
    public final RecyclerView mediaList;
    public final View menuButton;
    public final View streamsButton;
    public final View subtitlesButton;
    public final View episodesButton;
    public final View channelsButton;
    public final View moviesButton;
    public final View serversButton;
    public final View sourcesButton;
    public final RecyclerView subtitleList;
    public final RecyclerView episodeList;

    /**
     * Each lookup returns null if the layout has no view with that id. A view whose class differs
     * from the field's type throws ClassCastException here, while the binding is built.
     */
    private ActivityEasyplexPlayerBinding(View root) {
        this.root = root;
        this.mediaTitle = root.findViewById(R.id.media_title);
        this.loader = root.findViewById(R.id.loader);
        this.optionsPanel = root.findViewById(R.id.options_panel);
        this.streamList = root.findViewById(R.id.stream_list);
        this.mediaListLayout = root.findViewById(R.id.media_list_layout);
        this.genreSpinner = root.findViewById(R.id.genre_spinner);
        this.selectedGenre = root.findViewById(R.id.selected_genre);
        this.selectedChannelGenre = root.findViewById(R.id.selected_channel_genre);
        this.selectedMovieGenre = root.findViewById(R.id.selected_movie_genre);
        this.mediaList = root.findViewById(R.id.media_list);
        this.menuButton = root.findViewById(R.id.menu_button);
        this.streamsButton = root.findViewById(R.id.streams_button);
        this.subtitlesButton = root.findViewById(R.id.subtitles_button);
        this.episodesButton = root.findViewById(R.id.episodes_button);
        this.channelsButton = root.findViewById(R.id.channels_button);
        this.moviesButton = root.findViewById(R.id.movies_button);
        this.serversButton = root.findViewById(R.id.servers_button);
        this.sourcesButton = root.findViewById(R.id.sources_button);
        this.subtitleList = root.findViewById(R.id.subtitle_list);
        this.episodeList = root.findViewById(R.id.episode_list);
    }

    /**
     * Null parent and false for attach mean the root gets no layout parameters from its XML and
     * sits in no container, so the caller must place it.
     */
    public static ActivityEasyplexPlayerBinding inflate(LayoutInflater inflater) {
        return new ActivityEasyplexPlayerBinding(inflater.inflate(R.layout.activity_easyplex_player, null, false));
    }
}
