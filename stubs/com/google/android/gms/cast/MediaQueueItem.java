// Stand-in for the Google Cast SDK (com.google.android.gms.cast): a queue entry; each built item gets a new local id (from 1).
package com.google.android.gms.cast;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each built item takes the next local id from 1, whereas the Cast SDK leaves a new item's id
 * invalid until the receiver assigns one.
 */
public class MediaQueueItem {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final int itemId;
    private final MediaInfo media;
    private final boolean autoplay;
    private final double preloadTime;

    MediaQueueItem(MediaInfo media, boolean autoplay, double preloadTime) {
        this.itemId = NEXT_ID.getAndIncrement();
        this.media = media;
        this.autoplay = autoplay;
        this.preloadTime = preloadTime;
    }

    public int getItemId() {
        return itemId;
    }

    public MediaInfo getMedia() {
        return media;
    }

    public boolean getAutoplay() {
        return autoplay;
    }

    public double getPreloadTime() {
        return preloadTime;
    }

    public static class Builder {
        private final MediaInfo media;
        private boolean autoplay = true;
        private double preloadTime;

        public Builder(MediaInfo media) {
            this.media = media;
        }

        public Builder setAutoplay(boolean autoplay) {
            this.autoplay = autoplay;
            return this;
        }

        public Builder setPreloadTime(double preloadTime) {
            this.preloadTime = preloadTime;
            return this;
        }

        public MediaQueueItem build() {
            return new MediaQueueItem(media, autoplay, preloadTime);
        }
    }
}
