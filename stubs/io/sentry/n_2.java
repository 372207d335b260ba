// Stand-in for a Sentry internal (io.sentry.n_2, the cached-envelope sender): `e` is its logger; d() handles one cached
// file locally (no network): the file is marked not to be retried and the fact is logged.
package io.sentry;

import io.sentry.hints.f_2;
import java.io.File;

public class n_2 {
    public final y_2 e;

    public n_2(y_2 logger) {
        this.e = logger;
    }

    public static void d(n_2 sender, File file, f_2 hint) {
        if (hint != null) {
            hint.c(false);
        }
        if (sender.e != null) {
            sender.e.a(m2_2.INFO, null, "File '%s' was handled locally.", file == null ? null : file.getAbsolutePath());
        }
    }
}
