// Stand-in for a bundled BouncyCastle copy's Diffie-Hellman group (DHParameters), under its
// obfuscated name: bcprov's DHParameters, with c the generator g and d the prime modulus p.
package vp;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.DHParameters;

public final class h_2 extends DHParameters {

    public final BigInteger c;
    public final BigInteger d;

    public h_2(BigInteger p, BigInteger g) {
        super(p, g);
        this.d = p;
        this.c = g;
    }
}
