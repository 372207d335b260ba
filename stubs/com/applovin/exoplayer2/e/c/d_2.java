// Stand-in for an AppLovin SDK internal (its bundled ExoPlayer copy, com.applovin.exoplayer2), reached by callers under its obfuscated name.
// FLV tag payload reader base: subclasses parse a tag header and a payload into the track output a.
package com.applovin.exoplayer2.e.c;

import com.applovin.exoplayer2.ai_2;
import com.applovin.exoplayer2.e.x_2;
import com.applovin.exoplayer2.l.y_2;

public abstract class d_2 {
    protected final x_2 a;

    protected d_2(x_2 output) {
        this.a = output;
    }

    protected abstract boolean a(y_2 data) throws a_2;

    protected abstract boolean a(y_2 data, long timeUs) throws ai_2;

    public static final class a_2 extends ai_2 {
        public a_2(String message) {
            super(message);
        }
    }
}
