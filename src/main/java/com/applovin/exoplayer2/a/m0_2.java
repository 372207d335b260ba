/*
 * Listener event carrying one b_2.a_2 value and one Exception; kind 0 passes both with the
 * listener to a_2.K, any other kind to a_2.T.
 */
package com.applovin.exoplayer2.a;

public final class m0_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;
    public final Exception e;

    public m0_2(b_2.a_2 action, Exception error, int kind) {
        this.c = kind;
        this.d = action;
        this.e = error;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object arg) {
        int kind = this.c;
        b_2.a_2 action = this.d;
        Exception error = this.e;
        switch (kind) {
            case 0:
                a_2.K(action, error, (b_2) arg);
                break;
            default:
                a_2.T(action, error, (b_2) arg);
                break;
        }
    }
}
