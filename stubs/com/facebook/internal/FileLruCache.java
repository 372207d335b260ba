// Stand-in for the Facebook SDK (com.facebook): local, no network and no account.
package com.facebook.internal;

import java.io.File;

public final class FileLruCache {
    private FileLruCache() {
    }

    // The cache clean-up step; the stand-in writes no cache files, so none are deleted.
    public static void b(File[] files) {
    }
}
