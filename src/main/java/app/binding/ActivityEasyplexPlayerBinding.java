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

    public final View root;
    public final TextView mediaTitle;
    public final ProgressBar loader;
    public final View optionsPanel;
    public final RecyclerView streamList;
    public final View mediaListLayout;
    public final Spinner genreSpinner;
    public final TextView selectedGenre;
    public final TextView selectedChannelGenre;
    public final TextView selectedMovieGenre;
    public final RecyclerView mediaList;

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
    }

    public static ActivityEasyplexPlayerBinding inflate(LayoutInflater inflater) {
        return new ActivityEasyplexPlayerBinding(inflater.inflate(R.layout.activity_easyplex_player, null, false));
    }
}
