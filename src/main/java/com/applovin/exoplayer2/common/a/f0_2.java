package com.applovin.exoplayer2.common.a;

/**
 * Helper the compiler outlined from the app's paging callbacks, kept under the name the callers
 * use: the key of the page after the one requested.
 */
public final class f0_2 {

    private f0_2() {
    }

    /** The page key that follows key by step (page 3 with step 1 gives page 4). */
    public static Integer b(Integer key, int step) {
        return key + step;
    }
}
