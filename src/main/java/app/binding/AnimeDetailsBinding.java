/*
 * Inflates the anime details layout and gathers the views its code reads into final fields. The
 * private constructor looks each one up by id once, after inflate builds the tree with no parent.
 * Two fields alias other references: rootLayout is the root itself seen as a FrameLayout, and
 * scrollView is the same object as contentView, so either name reaches the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.sylario.R;

/**
 * The views of the anime details screen that its code reads.
 */
public final class AnimeDetailsBinding {

    public final View root;
    public final FrameLayout rootLayout;
    public final View loadingView;
    public final NestedScrollView contentView;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final TextView titleText;
    public final ImageView favoriteButton;
    public final Button commentsButton;
    public final Button reviewButton;
    public final Button reportButton;
    public final Button shareButton;
    public final FrameLayout adContainer;
    public final Spinner seasonsSpinner;
    public final RecyclerView recyclerViewEpisodes;
    public final LinearLayout resumeLayout;
    public final TextView resumeTitle;
    public final Button resumePlay;
    public final LinearLayout progressContainer;
    public final ProgressBar progressBar;
    public final TextView progressText;

    private AnimeDetailsBinding(View root) {
        this.root = root;
        // Requires the layout's top element to be a FrameLayout; a root of any other class throws
        // ClassCastException while the binding is built.
        this.rootLayout = (FrameLayout) root;
        this.loadingView = root.findViewById(R.id.loading_view);
        this.contentView = root.findViewById(R.id.content_view);
        // Not a second lookup: scrollView and contentView hold one reference, so a change made
        // through either name shows on both.
        this.scrollView = contentView;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.toolbarTitle = root.findViewById(R.id.toolbar_title);
        // The field name differs from the id here: titleText is found by R.id.anime_title.
        this.titleText = root.findViewById(R.id.anime_title);
        this.favoriteButton = root.findViewById(R.id.favorite_button);
        this.commentsButton = root.findViewById(R.id.comments_button);
        this.reviewButton = root.findViewById(R.id.review_button);
        this.reportButton = root.findViewById(R.id.report_button);
        this.shareButton = root.findViewById(R.id.share_button);
        this.adContainer = root.findViewById(R.id.ad_container);
        this.seasonsSpinner = root.findViewById(R.id.seasons_spinner);
        this.recyclerViewEpisodes = root.findViewById(R.id.recycler_view_episodes);
        this.resumeLayout = root.findViewById(R.id.resume_layout);
        this.resumeTitle = root.findViewById(R.id.resume_title);
        this.resumePlay = root.findViewById(R.id.resume_play);
        this.progressContainer = root.findViewById(R.id.progress_container);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.progressText = root.findViewById(R.id.progress_text);
    }

    public static AnimeDetailsBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root's XML layout parameters are not
        // applied and the caller must add rootLayout to the screen.
        return new AnimeDetailsBinding(inflater.inflate(R.layout.activity_anime_details, null, false));
    }
}
