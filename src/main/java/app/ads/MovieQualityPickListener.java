package app.ads;

import android.content.DialogInterface;
import android.content.Intent;

import com.sylario.ui.player.activities.EmbedActivity;

import app.media.MediaItem;
import app.util.PlayerPrefs;
import r9.VideoSource;
import resolver.LinkResolver;

/**
 * The quality picked for a movie of the player's movie list (kind 0): the chosen video opens as
 * {@link MovieListAdapter#play} opens the first one (embed page, resolved hoster link or direct
 * link). kind is the creator's case number, kept as given.
 */
public final class MovieQualityPickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final MovieListAdapter adapter;
    public final MediaItem movie;

    public MovieQualityPickListener(int kind, MovieListAdapter adapter, MediaItem movie) {
        this.kind = kind;
        this.adapter = adapter;
        this.movie = movie;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        VideoSource video = movie.getVideos().get(which);
        if (video.getHeader() != null && !video.getHeader().isEmpty()) {
            PlayerPrefs.header = video.getHeader();
        }
        if (video.getUserAgent() != null && !video.getUserAgent().isEmpty()) {
            PlayerPrefs.userAgent = video.getUserAgent();
        }
        String link = video.getLink();
        if (video.getEmbed() == 1) {
            Intent embed = new Intent(adapter.context, EmbedActivity.class);
            embed.putExtra("link", link);
            embed.putExtra("movie", movie);
            adapter.context.startActivity(embed);
        } else if (video.getSupportedHosts() == 1) {
            LinkResolver resolver = new LinkResolver(adapter.context);
            LinkResolver.token = PlayerPrefs.resolverToken;
            resolver.listener = new MovieLoaderCallback(adapter, movie);
            resolver.resolve(link);
        } else {
            adapter.startPlayback(movie, link);
        }
        dialog.dismiss();
    }
}
