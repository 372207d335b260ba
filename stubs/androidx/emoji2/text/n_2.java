// Stand-in for emoji2's internal metadata repository, under its obfuscated name: a typeface and
// its emoji metadata.
package androidx.emoji2.text;

import android.graphics.Typeface;

public final class n_2 {

    public final Typeface typeface;
    public final m_2 metadata;

    public n_2(Typeface typeface, m_2 metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
