// Stand-in for an Appodeal SDK internal (com.appodeal.ads.segments): only the static check
// a(condition, data) an app dispatcher calls. The stand-in's conditions carry no rule, so any
// present condition matches.
package com.appodeal.ads.segments;

public final class d_2 {

    private d_2() {
    }

    public static boolean a(i_2 condition, Object data) {
        return condition != null;
    }
}
