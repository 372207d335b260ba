// Stand-in for an AppLovin SDK internal (its bundled ExoPlayer copy, com.applovin.exoplayer2), reached by callers under its obfuscated name.
// Track output that receives the format, sample data and sample metadata.
package com.applovin.exoplayer2.e;

import com.applovin.exoplayer2.l.y_2;
import com.applovin.exoplayer2.v_2;

public interface x_2 {
    void a(v_2 format);

    void a(y_2 data, int length);

    // cryptoData is null for clear samples.
    void a(long timeUs, int flags, int size, int offset, Object cryptoData);
}
