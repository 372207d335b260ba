/*
 * Finds the live channel details screen's views by id once, in the private constructor, and keeps
 * them as final fields with no data binding, so nothing is observed or rebound. inflate builds the
 * tree from activity_streaming_detail with no parent and returns the root detached.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.sylario.R;

/**
 * The views of the live channel details screen that its code reads.
 */
public final class StreamingDetailsBinding {

    public final View root;
    /**
     * adBanner, adContainer and adFrame are three separate ids, each its own FrameLayout.
     */
    public final FrameLayout adBanner;
    public final FrameLayout adContainer;
    public final FrameLayout adFrame;
    public final ImageView backButton;
    public final ImageView castButton;
    public final FrameLayout contentLayout;
    public final TextView emptyText;
    public final ImageView favoriteButton;
    public final ImageView favoriteIcon;
    public final FrameLayout favoriteLayout;
    public final ImageView imageBackdrop;
    public final Button playButton;
    public final ImageView premiumBadge;
    public final ProgressBar progressBar;
    public final RecyclerView relatedList;
    public final Button reportButton;
    /**
     * shareIcon is declared as a Button, so the view under share_icon must be a Button or a
     * subclass, or construction throws ClassCastException.
     */
    public final Button shareIcon;
    public final TextView textGenre;
    public final TextView textOverview;
    public final TextView textTitle;
    public final TextView textViews;

    private StreamingDetailsBinding(View root) {
        this.root = root;
        // Each lookup searches root's subtree and returns null for an id the layout lacks, which
        // leaves that field null.
        this.adBanner = root.findViewById(R.id.ad_banner);
        this.adContainer = root.findViewById(R.id.ad_container);
        this.adFrame = root.findViewById(R.id.ad_frame);
        this.backButton = root.findViewById(R.id.back_button);
        this.castButton = root.findViewById(R.id.cast_button);
        this.contentLayout = root.findViewById(R.id.content_layout);
        this.emptyText = root.findViewById(R.id.empty_text);
        // favoriteButton, favoriteIcon and favoriteLayout are three distinct ids, each found on
        // its own.
        this.favoriteButton = root.findViewById(R.id.favorite_button);
        this.favoriteIcon = root.findViewById(R.id.favorite_icon);
        this.favoriteLayout = root.findViewById(R.id.favorite_layout);
        this.imageBackdrop = root.findViewById(R.id.image_backdrop);
        this.playButton = root.findViewById(R.id.play_button);
        this.premiumBadge = root.findViewById(R.id.premium_badge);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.relatedList = root.findViewById(R.id.related_list);
        this.reportButton = root.findViewById(R.id.report_button);
        this.shareIcon = root.findViewById(R.id.share_icon);
        this.textGenre = root.findViewById(R.id.text_genre);
        this.textOverview = root.findViewById(R.id.text_overview);
        this.textTitle = root.findViewById(R.id.text_title);
        this.textViews = root.findViewById(R.id.text_views);
    }

    public static StreamingDetailsBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no parent LayoutParams to apply to,
        // and the returned root is detached.
        return new StreamingDetailsBinding(inflater.inflate(R.layout.activity_streaming_detail, null, false));
    }
}
