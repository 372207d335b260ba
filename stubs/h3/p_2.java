// Stand-in for AndroidX tracing's internal helper, under its obfuscated name: begin and end a
// trace section.
package h3;

import android.os.Trace;

public final class p_2 {

    public static final class a_2 {

        public static void a(String section) {
            Trace.beginSection(section);
        }

        public static void b() {
            Trace.endSection();
        }
    }
}
