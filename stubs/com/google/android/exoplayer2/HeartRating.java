// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): a rating of type 0; only the rated flag is kept.
package com.google.android.exoplayer2;

public final class HeartRating extends Rating {
    public static final Bundleable.Creator<HeartRating> i = bundle -> new HeartRating(bundle.getBoolean(KEY_RATED, false));

    public final boolean rated;

    public HeartRating(boolean rated) {
        this.rated = rated;
    }
}
