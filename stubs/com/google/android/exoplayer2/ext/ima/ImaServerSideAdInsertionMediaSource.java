// Stand-in for the ExoPlayer 2 IMA extension (com.google.android.exoplayer2.ext.ima): no ads are requested.
package com.google.android.exoplayer2.ext.ima;

public final class ImaServerSideAdInsertionMediaSource {
}
