// Stand-in for an Appodeal SDK internal (com.appodeal.ads.segments): a segment rule condition.
// Callers only name the type.
package com.appodeal.ads.segments;

public final class i_2 {
}
