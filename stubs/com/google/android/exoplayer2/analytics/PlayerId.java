// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.analytics): identifies a player; callers only pass it along.
package com.google.android.exoplayer2.analytics;

public final class PlayerId {
}
