// Stand-in for a bundled BouncyCastle copy's X25519 private key generator, under its obfuscated
// name: a() draws a private key from the random source through bcprov's X25519.
package vp;

import java.security.SecureRandom;

import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;

public final class o1_2 {

    public final SecureRandom random;

    public o1_2(SecureRandom random) {
        this.random = random != null ? random : new SecureRandom();
    }

    public p1_2 a() {
        return new p1_2(new X25519PrivateKeyParameters(random).getEncoded());
    }
}
