/*
 * Finds each view of the movie details layout by id once, in the private constructor, and keeps
 * them as final fields. It does not extend the data binding classes, so nothing here is observed
 * or rebound. inflate is the only way to build one: it inflates activity_movie_detail without a
 * parent and passes the tree to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import com.sylario.R;

/**
 * The views of the movie details screen that its code reads.
 */
public final class MovieDetailsBinding {

    /**
     * root is the top of the inflated tree and is detached when inflate returns; it has to be
     * attached before any of these views show on screen.
     */
    public final View root;
    public final FrameLayout adsContainer;
    public final View adsSpacer;
    public final AppBarLayout appBar;
    public final ImageView backButton;
    public final ImageView backdropImage;
    public final FrameLayout bannerContainer;
    public final RecyclerView castList;
    public final Button commentsButton;
    public final Button downloadButton;
    public final ImageView favoriteButton;
    public final ImageView favoriteIcon;
    public final TextView genreText;
    public final Button offlineButton;
    public final Button optionsButton;
    public final TextView overviewText;
    public final Button playButton;
    public final ImageView premiumBadge;
    public final RatingBar ratingBar;
    public final TextView ratingText;
    public final TextView releaseDateText;
    public final Button reportButton;
    public final FrameLayout rootLayout;
    public final NestedScrollView scrollView;
    public final Button shareButton;
    public final FrameLayout statusLayout;
    public final TextView titleText;
    public final Toolbar toolbar;
    public final Button trailerButton;
    public final ImageView trailerIcon;
    public final TextView viewsText;

    private MovieDetailsBinding(View root) {
        this.root = root;
        // findViewById searches root and its descendants and returns null for an id this layout
        // lacks, so a field can be null. A view whose type does not match its field throws
        // ClassCastException here, at construction.
        this.adsContainer = root.findViewById(R.id.ads_container);
        this.adsSpacer = root.findViewById(R.id.ads_spacer);
        this.appBar = root.findViewById(R.id.app_bar);
        this.backButton = root.findViewById(R.id.back_button);
        this.backdropImage = root.findViewById(R.id.backdrop_image);
        this.bannerContainer = root.findViewById(R.id.banner_container);
        this.castList = root.findViewById(R.id.cast_list);
        this.commentsButton = root.findViewById(R.id.comments_button);
        this.downloadButton = root.findViewById(R.id.download_button);
        // favoriteButton and favoriteIcon are two separate ids, not one view under two names.
        this.favoriteButton = root.findViewById(R.id.favorite_button);
        this.favoriteIcon = root.findViewById(R.id.favorite_icon);
        this.genreText = root.findViewById(R.id.genre_text);
        this.offlineButton = root.findViewById(R.id.offline_button);
        this.optionsButton = root.findViewById(R.id.options_button);
        this.overviewText = root.findViewById(R.id.overview_text);
        this.playButton = root.findViewById(R.id.play_button);
        this.premiumBadge = root.findViewById(R.id.premium_badge);
        this.ratingBar = root.findViewById(R.id.rating_bar);
        this.ratingText = root.findViewById(R.id.rating_text);
        this.releaseDateText = root.findViewById(R.id.release_date_text);
        this.reportButton = root.findViewById(R.id.report_button);
        // rootLayout is a view inside root, found by its own id, and is not root itself.
        this.rootLayout = root.findViewById(R.id.root_layout);
        this.scrollView = root.findViewById(R.id.scroll_view);
        this.shareButton = root.findViewById(R.id.share_button);
        this.statusLayout = root.findViewById(R.id.status_layout);
        this.titleText = root.findViewById(R.id.title_text);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.trailerButton = root.findViewById(R.id.trailer_button);
        this.trailerIcon = root.findViewById(R.id.trailer_icon);
        this.viewsText = root.findViewById(R.id.views_text);
    }

    public static MovieDetailsBinding inflate(LayoutInflater inflater) {
        // With a null parent there is nothing to attach to, and the root's layout_ attributes get
        // no parent LayoutParams to apply to.
        return new MovieDetailsBinding(inflater.inflate(R.layout.activity_movie_detail, null, false));
    }
}
