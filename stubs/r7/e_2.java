// Stand-in for an image library's drawable resource made lazily from a bitmap resource and the
// app's Resources (obfuscated r7.e_2).
package r7;

import android.content.res.Resources;

public final class e_2 implements k7.v_2 {

    public final Resources a;
    public final k7.v_2 b;

    public e_2(Resources resources, k7.v_2 bitmapResource) {
        this.a = resources;
        this.b = bitmapResource;
    }
}
