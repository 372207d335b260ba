// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): the player the app builds; decodes nothing.
package com.google.android.exoplayer2;

import android.content.Context;

public class SimpleExoPlayer extends BasePlayer {

    public static final class Builder {
        public Builder(Context context) {
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }
}
