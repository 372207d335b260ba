/*
 * Listener callback holding a target, a boolean and a selector; invoke passes target, flag and the
 * received b_2 to a_2.Y when c is 0, or to a_2.i for any other value. Note that the constructor
 * takes the selector last.
 */
package com.applovin.exoplayer2.a;

public final class o_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;
    public final boolean e;

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.Y(this.d, this.e, (b_2) obj);
                return;
            default:
                a_2.i(this.d, this.e, (b_2) obj);
                return;
        }
    }

    public o_2(b_2.a_2 target, boolean z, int i) {
        this.c = i;
        this.d = target;
        this.e = z;
    }
}
