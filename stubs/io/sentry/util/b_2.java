// Stand-in for a Sentry internal (io.sentry.util.b_2, file helpers): a(File) deletes the given file or directory tree.
package io.sentry.util;

import java.io.File;

public final class b_2 {
    private b_2() {
    }

    public static boolean a(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (!a(child)) {
                    return false;
                }
            }
        }
        return file.delete();
    }
}
