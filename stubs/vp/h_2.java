// Stand-in for a bundled BouncyCastle copy's Diffie-Hellman group (DHParameters), under its
// obfuscated name: c the generator g, d the prime modulus p.
package vp;

import java.math.BigInteger;

public final class h_2 {

    public final BigInteger c;
    public final BigInteger d;

    public h_2(BigInteger p, BigInteger g) {
        this.d = p;
        this.c = g;
    }
}
