// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): a rating of type 2; only the rated flag is kept.
package com.google.android.exoplayer2;

public final class StarRating extends Rating {
    public static final Bundleable.Creator<StarRating> i = bundle -> new StarRating(bundle.getBoolean(KEY_RATED, false));

    public final boolean rated;

    public StarRating(boolean rated) {
        this.rated = rated;
    }
}
