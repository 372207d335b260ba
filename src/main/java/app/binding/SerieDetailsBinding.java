/*
 * Finds the serie details screen's views by id once, in the private constructor, and keeps them as
 * final fields without data binding, so nothing is observed or rebound. inflate builds the tree
 * from activity_serie_detail with no parent, and the returned root stays detached until it is
 * added to the window.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sylario.R;

/**
 * The views of the serie details screen that its code reads.
 */
public final class SerieDetailsBinding {

    public final View root;
    public final ConstraintLayout constraintLayout;
    public final TextView serieTitle;
    public final TextView ratingText;
    /** Plays the serie's last played episode again; shown once there is one. */
    public final Button resumeButton;
    public final Button commentsButton;
    public final Button ratingButton;
    public final Button reportButton;
    public final FrameLayout downloadContainer;
    public final ProgressBar downloadProgressBar;
    public final TextView downloadSizeText;
    public final ImageView favoriteButton;
    public final ProgressBar progressBar;
    public final FrameLayout progressContainer;
    public final TextView progressText;
    /**
     * Declared as android.widget.Spinner, so the view under seasons_spinner must be a Spinner or
     * one of its subclasses.
     */
    public final Spinner seasonsSpinner;
    public final RecyclerView recyclerViewEpisodes;
    /** Shown while the details load; the content view replaces it. */
    public final View loadingView;
    public final View contentView;

    private SerieDetailsBinding(View root) {
        this.root = root;
        // Each lookup searches root's subtree. An id absent from the layout leaves its field null,
        // and a view of another type throws ClassCastException at this assignment.
        this.constraintLayout = root.findViewById(R.id.constraint_layout);
        this.serieTitle = root.findViewById(R.id.serie_title);
        this.ratingText = root.findViewById(R.id.rating_text);
        this.resumeButton = root.findViewById(R.id.resume_button);
        this.commentsButton = root.findViewById(R.id.comments_button);
        this.ratingButton = root.findViewById(R.id.rating_button);
        this.reportButton = root.findViewById(R.id.report_button);
        this.downloadContainer = root.findViewById(R.id.download_container);
        this.downloadProgressBar = root.findViewById(R.id.download_progress_bar);
        this.downloadSizeText = root.findViewById(R.id.download_size_text);
        this.favoriteButton = root.findViewById(R.id.favorite_button);
        // progress_bar and download_progress_bar are separate views, each with its own container
        // and text field.
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.progressContainer = root.findViewById(R.id.progress_container);
        this.progressText = root.findViewById(R.id.progress_text);
        this.seasonsSpinner = root.findViewById(R.id.seasons_spinner);
        this.recyclerViewEpisodes = root.findViewById(R.id.recycler_view_episodes);
        this.loadingView = root.findViewById(R.id.loading_view);
        this.contentView = root.findViewById(R.id.content_view);
    }

    public static SerieDetailsBinding inflate(LayoutInflater inflater) {
        // Passing no parent means the root's layout_ attributes have no parent LayoutParams to
        // apply to, and the root is returned detached.
        return new SerieDetailsBinding(inflater.inflate(R.layout.activity_serie_detail, null, false));
    }
}
