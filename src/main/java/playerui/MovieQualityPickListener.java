package playerui;

import android.content.DialogInterface;
import android.view.View;

import app.ads.MovieListAdapter;
import app.media.MediaItem;
import app.util.PlayerPrefs;

import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.player.activities.SourceSpinnerListener;

/**
 * The player's source pickers, by kind: 0 plays the quality picked in the in-player movie list's
 * dialog (target the list, item the movie); 1 opens the in-player list of one genre's sources
 * (target the player), where picking a genre loads them ({@link SourceSpinnerListener}).
 */
public final class MovieQualityPickListener implements DialogInterface.OnClickListener, View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;
    public final EasyPlexMainPlayer player;

    public MovieQualityPickListener(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
        this.player = target instanceof MovieListAdapter
                ? (EasyPlexMainPlayer) ((MovieListAdapter) target).context
                : (EasyPlexMainPlayer) target;
    }

    /** Kind 0: plays the picked video of the movie. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        MovieListAdapter adapter = (MovieListAdapter) target;
        MediaItem movie = (MediaItem) item;
        String header = movie.getVideos().get(which).getHeader();
        if (header != null && !header.isEmpty()) {
            PlayerPrefs.header = header;
        }
        String userAgent = movie.getVideos().get(which).getUserAgent();
        if (userAgent != null && !userAgent.isEmpty()) {
            PlayerPrefs.userAgent = userAgent;
        }
        adapter.startPlayback(movie, movie.getVideos().get(which).getLink());
        dialog.dismiss();
    }

    /** Kind 1: opens the sources list. */
    @Override
    public void onClick(View view) {
        player.binding.genreSpinner.setOnItemSelectedListener(new SourceSpinnerListener(this));
        player.binding.mediaListLayout.setVisibility(View.VISIBLE);
    }
}
