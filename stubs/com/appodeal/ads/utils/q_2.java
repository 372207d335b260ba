// Stand-in for an Appodeal SDK internal (com.appodeal.ads.utils): holds the nested handler type
// b_2 whose onHandled() an app dispatcher runs; it only records that it ran.
package com.appodeal.ads.utils;

public final class q_2 {

    private q_2() {
    }

    public static class b_2 {

        private boolean handled;

        public void onHandled() {
            handled = true;
        }
    }
}
