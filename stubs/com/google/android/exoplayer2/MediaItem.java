// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): a media item made from a URI, with the side-loaded
// subtitles it is given.
package com.google.android.exoplayer2;

import android.net.Uri;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps only a URI and side-loaded subtitles in localConfiguration, which this stub always
 * creates, even with a null URI, whereas ExoPlayer leaves localConfiguration null when no URI is
 * set.
 */
public final class MediaItem {
    public final LocalConfiguration localConfiguration;

    private MediaItem(Uri uri, List<SubtitleConfiguration> subtitles) {
        this.localConfiguration = new LocalConfiguration(uri, subtitles);
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(Uri.parse(uri), Collections.emptyList());
    }

    public static final class LocalConfiguration {
        public final Uri uri;
        public final List<SubtitleConfiguration> subtitleConfigurations;

        LocalConfiguration(Uri uri, List<SubtitleConfiguration> subtitleConfigurations) {
            this.uri = uri;
            this.subtitleConfigurations = subtitleConfigurations;
        }
    }

    public static final class Builder {
        private Uri uri;
        private List<SubtitleConfiguration> subtitles = Collections.emptyList();

        public Builder setUri(String uri) {
            this.uri = uri == null ? null : Uri.parse(uri);
            return this;
        }

        public Builder setSubtitleConfigurations(List<SubtitleConfiguration> subtitleConfigurations) {
            this.subtitles = Collections.unmodifiableList(new ArrayList<>(subtitleConfigurations));
            return this;
        }

        public MediaItem build() {
            return new MediaItem(uri, subtitles);
        }
    }

    /** A subtitle file played beside the media. */
    public static final class SubtitleConfiguration {
        /**
         * Only these three fields; ExoPlayer's subtitle configuration also holds language, label,
         * role flags and an id.
         */
        public final Uri uri;
        public final String mimeType;
        public final int selectionFlags;

        private SubtitleConfiguration(Builder builder) {
            this.uri = builder.uri;
            this.mimeType = builder.mimeType;
            this.selectionFlags = builder.selectionFlags;
        }

        public static final class Builder {
            private final Uri uri;
            private String mimeType;
            private int selectionFlags;

            public Builder(Uri uri) {
                this.uri = uri;
            }

            public Builder setMimeType(String mimeType) {
                this.mimeType = mimeType;
                return this;
            }

            public Builder setSelectionFlags(int selectionFlags) {
                this.selectionFlags = selectionFlags;
                return this;
            }

            public SubtitleConfiguration build() {
                return new SubtitleConfiguration(this);
            }
        }
    }
}
