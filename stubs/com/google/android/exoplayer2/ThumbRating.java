// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): a rating of type 3; only the rated flag is kept.
package com.google.android.exoplayer2;

public final class ThumbRating extends Rating {
    public static final Bundleable.Creator<ThumbRating> i = bundle -> new ThumbRating(bundle.getBoolean(KEY_RATED, false));

    public final boolean rated;

    public ThumbRating(boolean rated) {
        this.rated = rated;
    }
}
