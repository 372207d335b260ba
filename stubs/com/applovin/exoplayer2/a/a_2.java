// Stand-in for an AppLovin SDK internal (its bundled ExoPlayer copy, com.applovin.exoplayer2): the
// analytics collector's event forwarders, which the app's merged dispatchers call by obfuscated name.
// The stand-in player records no analytics, so each forwarder only checks its listener.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;

import java.util.Objects;

public final class a_2 {
    private a_2() {
    }

    public static void A(b_2.a_2 eventTime, boolean value, b_2 listener) {
        Objects.requireNonNull(listener);
    }

    public static void I(b_2.a_2 eventTime, b_2 listener) {
        Objects.requireNonNull(listener);
    }

    public static void J(b_2.a_2 eventTime, j_2 loadInfo, m_2 mediaLoad, b_2 listener) {
        Objects.requireNonNull(listener);
    }

    public static void K(b_2.a_2 eventTime, Exception error, b_2 listener) {
        Objects.requireNonNull(listener);
    }

    public static void M(a_2 collector, an_2 player, b_2 listener, com.applovin.exoplayer2.l.m_2 flags) {
        Objects.requireNonNull(listener);
    }

    public static void R(b_2.a_2 eventTime, e_2 counters, b_2 listener) {
        Objects.requireNonNull(listener);
    }

    public static void T(b_2.a_2 eventTime, Exception error, b_2 listener) {
        Objects.requireNonNull(listener);
    }

    public static void Y(b_2.a_2 eventTime, boolean value, b_2 listener) {
        Objects.requireNonNull(listener);
    }

    public static void g0(b_2.a_2 eventTime, com.applovin.exoplayer2.ak_2 playbackParameters, b_2 listener) {
        Objects.requireNonNull(listener);
    }

    public static void i(b_2.a_2 eventTime, boolean value, b_2 listener) {
        Objects.requireNonNull(listener);
    }

    public static void p(b_2.a_2 eventTime, b_2 listener) {
        Objects.requireNonNull(listener);
    }

    public static void s(b_2.a_2 eventTime, e_2 counters, b_2 listener) {
        Objects.requireNonNull(listener);
    }
}
