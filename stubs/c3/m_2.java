// Stand-in for androidx.core's internal font info, under its obfuscated name: where the font
// file is (a) and the provider's result code (e, 0 when found).
package c3;

import android.net.Uri;

public final class m_2 {

    public final Uri a;
    public final int e;

    public m_2(Uri uri, int resultCode) {
        this.a = uri;
        this.e = resultCode;
    }
}
