// Stand-in for an Appodeal SDK internal (com.appodeal.ads): an ad request that b0_2.a hands an ad
// to. Callers only name the type.
package com.appodeal.ads;

public final class r_2 {

    l_2 ad;
}
