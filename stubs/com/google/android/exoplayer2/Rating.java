// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): base of the rating types; `c` is the bundle key of the type.
package com.google.android.exoplayer2;

public abstract class Rating implements Bundleable {
    public static final String c = "0";

    // Bundle key of the rated flag, shared by the subclasses.
    static final String KEY_RATED = "1";

    Rating() {
    }
}
