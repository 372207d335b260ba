// Stand-in for a bundled BouncyCastle copy's X25519 private key generator, under its obfuscated
// name: a() draws a clamped 32-byte private key from the random source.
package vp;

import java.security.SecureRandom;

public final class o1_2 {

    public final SecureRandom random;

    public o1_2(SecureRandom random) {
        this.random = random != null ? random : new SecureRandom();
    }

    public p1_2 a() {
        byte[] key = new byte[32];
        random.nextBytes(key);
        key[0] &= (byte) 248;
        key[31] &= 127;
        key[31] |= 64;
        return new p1_2(key);
    }
}
