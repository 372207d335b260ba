/*
 * Inflates the trailer preview layout and keeps the views its code reads in final fields. The
 * private constructor, called by the static inflate, finds each one by id once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylario.R;

/**
 * The views of the trailer preview screen that its code reads.
 */
public final class ActivityTrailerPreviewBinding {

    public final View root;
    public final ImageView imageBackdrop;
    public final TextView textTitle;
    public final TextView textGenres;
    public final TextView textOverview;
    public final Button buttonPlayTrailer;
    /**
     * Typed as ViewGroup so that child views can be added to either container; ad_container and
     * banner_container are separate views.
     */
    public final ViewGroup adContainer;
    public final ViewGroup bannerContainer;

    private ActivityTrailerPreviewBinding(View root) {
        this.root = root;
        this.imageBackdrop = root.findViewById(R.id.image_backdrop);
        this.textTitle = root.findViewById(R.id.text_title);
        this.textGenres = root.findViewById(R.id.text_genres);
        this.textOverview = root.findViewById(R.id.text_overview);
        this.buttonPlayTrailer = root.findViewById(R.id.button_play_trailer);
        this.adContainer = root.findViewById(R.id.ad_container);
        this.bannerContainer = root.findViewById(R.id.banner_container);
    }

    public static ActivityTrailerPreviewBinding inflate(LayoutInflater inflater) {
        // With no parent given, the root is built without layout parameters from its XML and is
        // left unattached for the caller to place.
        return new ActivityTrailerPreviewBinding(inflater.inflate(R.layout.activity_trailer_preview, null, false));
    }
}
