// Stand-in for an Appodeal SDK internal (com.appodeal.ads.segments): a segment condition check
// that an app dispatcher implements.
package com.appodeal.ads.segments;

public interface c_2 {

    boolean a(i_2 condition, Object data);
}
