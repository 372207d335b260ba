package com.applovin.exoplayer2.common.a;

/**
 * Helper the compiler outlined from the app's paging callbacks: the key of the page after the one
 * requested.
 */
public final class PageKeys {

    private PageKeys() {
    }

    /** The page key that follows key by step (page 3 with step 1 gives page 4). */
    public static Integer next(Integer key, int step) {
        return key + step;
    }
}
