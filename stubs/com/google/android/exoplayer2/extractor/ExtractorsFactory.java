// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.extractor): makes extractors (obfuscated names c and d).
package com.google.android.exoplayer2.extractor;

import android.net.Uri;
import java.util.List;
import java.util.Map;

public interface ExtractorsFactory {
    Extractor[] c();

    Extractor[] d(Uri uri, Map<String, List<String>> responseHeaders);
}
