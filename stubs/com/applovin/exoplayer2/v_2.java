// Stand-in for an AppLovin SDK internal (its bundled ExoPlayer copy, com.applovin.exoplayer2), reached by callers under its obfuscated name.
// Media format; built through a_2 and keeps the values it is given.
package com.applovin.exoplayer2;

import java.util.List;

/**
 * Only these six values are kept, in private fields with no getters, whereas ExoPlayer's Format
 * exposes them and many more as public fields.
 */
public final class v_2 {
    private final String sampleMimeType;
    private final String codecs;
    private final int width;
    private final int height;
    private final float pixelWidthHeightRatio;
    private final List<byte[]> initializationData;

    private v_2(a_2 builder) {
        this.sampleMimeType = builder.sampleMimeType;
        this.codecs = builder.codecs;
        this.width = builder.width;
        this.height = builder.height;
        this.pixelWidthHeightRatio = builder.pixelWidthHeightRatio;
        // An unset list stays null here, unlike ExoPlayer's Format, which gives an empty list.
        this.initializationData = builder.initializationData;
    }

    public static final class a_2 {
        private String sampleMimeType;
        private String codecs;
        private int width = -1;
        private int height = -1;
        private float pixelWidthHeightRatio = 1f;
        private List<byte[]> initializationData;

        public a_2() {
        }

        public a_2 f(String sampleMimeType) {
            this.sampleMimeType = sampleMimeType;
            return this;
        }

        public a_2 d(String codecs) {
            this.codecs = codecs;
            return this;
        }

        public a_2 g(int width) {
            this.width = width;
            return this;
        }

        public a_2 h(int height) {
            this.height = height;
            return this;
        }

        public a_2 b(float pixelWidthHeightRatio) {
            this.pixelWidthHeightRatio = pixelWidthHeightRatio;
            return this;
        }

        public a_2 a(List<byte[]> initializationData) {
            this.initializationData = initializationData;
            return this;
        }

        public v_2 a() {
            return new v_2(this);
        }
    }
}
