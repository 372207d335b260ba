// Stand-in for an AppLovin SDK internal (its bundled ExoPlayer copy, com.applovin.exoplayer2), reached by callers under its obfuscated name.
// Extractor factory; a defaults to createExtractors whatever the uri and headers.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface l_2 {
    h_2[] createExtractors();

    default h_2[] a(Uri uri, Map<String, List<String>> responseHeaders) {
        return b0_2.a(this, uri, responseHeaders);
    }
}
