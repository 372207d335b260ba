// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): a rating of type 1; only the rated flag is kept.
package com.google.android.exoplayer2;

public final class PercentageRating extends Rating {
    public static final Bundleable.Creator<PercentageRating> g = bundle -> new PercentageRating(bundle.getBoolean(KEY_RATED, false));

    public final boolean rated;

    public PercentageRating(boolean rated) {
        this.rated = rated;
    }
}
