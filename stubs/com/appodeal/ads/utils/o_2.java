// Stand-in for an Appodeal SDK internal (com.appodeal.ads.utils): holds the nested callback type
// b_2 that an app dispatcher implements (called with an ad object).
package com.appodeal.ads.utils;

import com.appodeal.ads.l_2;

public final class o_2 {

    private o_2() {
    }

    public interface b_2 {

        void a(l_2 ad);
    }
}
