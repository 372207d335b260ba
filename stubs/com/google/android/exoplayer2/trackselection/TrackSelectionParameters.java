// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection): disabled track types and overrides, kept
// as given. Obfuscated names: a() = buildUpon, Builder.a = addOverride, b = build, c = clearOverridesOfType.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * These parameters hold only disabled track types and overrides, while ExoPlayer's also carry
 * video size, bitrate and language preferences that a rebuild through a() keeps.
 */
public class TrackSelectionParameters {
    public final Set<Integer> disabledTrackTypes;
    public final Map<TrackGroup, TrackSelectionOverride> overrides;

    TrackSelectionParameters(Builder builder) {
        disabledTrackTypes = Collections.unmodifiableSet(new HashSet<>(builder.disabledTrackTypes));
        overrides = Collections.unmodifiableMap(new LinkedHashMap<>(builder.overrides));
    }

    public Builder a() {
        return new Builder(this);
    }

    public static class Builder {
        private final Set<Integer> disabledTrackTypes = new HashSet<>();
        private final Map<TrackGroup, TrackSelectionOverride> overrides = new LinkedHashMap<>();

        public Builder() {
        }

        Builder(TrackSelectionParameters parameters) {
            disabledTrackTypes.addAll(parameters.disabledTrackTypes);
            overrides.putAll(parameters.overrides);
        }

        public Builder setTrackTypeDisabled(int trackType, boolean disabled) {
            if (disabled) {
                disabledTrackTypes.add(trackType);
            } else {
                disabledTrackTypes.remove(trackType);
            }
            return this;
        }

        public Builder c(int trackType) {
            overrides.values().removeIf(override -> override.getType() == trackType);
            return this;
        }

        public Builder a(TrackSelectionOverride override) {
            overrides.put(override.mediaTrackGroup, override);
            return this;
        }

        public TrackSelectionParameters b() {
            return new TrackSelectionParameters(this);
        }
    }
}
