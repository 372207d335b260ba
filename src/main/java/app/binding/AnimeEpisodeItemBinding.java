/*
 * Wraps one episode row's inflated layout. The image, the title, the download and comments buttons
 * and the progress views are kept in final fields, each looked up once by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylario.R;

/**
 * The views of one row of an anime's episode list.
 */
public final class AnimeEpisodeItemBinding {

    public final View root;
    public final ImageView episodeImage;
    public final TextView episodeTitle;
    public final Button downloadButton;
    public final Button commentsButton;
    public final ProgressBar progressBar;
    public final TextView progressText;

    private AnimeEpisodeItemBinding(View root) {
        this.root = root;
        this.episodeImage = root.findViewById(R.id.episode_image);
        this.episodeTitle = root.findViewById(R.id.episode_title);
        // Field names differ from their ids here: downloadButton is episode_download and
        // commentsButton is episode_comments.
        this.downloadButton = root.findViewById(R.id.episode_download);
        this.commentsButton = root.findViewById(R.id.episode_comments);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.progressText = root.findViewById(R.id.progress_text);
    }

    public static AnimeEpisodeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Passing a parent with attach false gives the row layout parameters from that parent
        // without adding it to the parent. With attach true the inflater returns the parent
        // instead, so root becomes the parent and the lookups search from there.
        return new AnimeEpisodeItemBinding(inflater.inflate(R.layout.item_anime_episode, parent, attach));
    }
}
