// Stand-in for androidx.core's internal typeface compat, under its obfuscated name: builds a
// typeface from the first font file given.
package c3;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;

public class i_2 {

    public static final i_2 a = new i_2();

    public Typeface b(Context context, m_2[] fonts, int style) {
        if (fonts.length == 0 || fonts[0].a == null || fonts[0].a.getPath() == null) {
            return null;
        }
        File file = new File(fonts[0].a.getPath());
        return file.isFile() ? Typeface.create(Typeface.createFromFile(file), style) : null;
    }
}
