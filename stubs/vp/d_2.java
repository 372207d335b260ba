// Stand-in for a bundled BouncyCastle copy's DHKeyGenerationParameters, under its obfuscated name:
// a the random source, c the group.
package vp;

import java.security.SecureRandom;

public final class d_2 {

    public final SecureRandom a;
    public final h_2 c;

    public d_2(SecureRandom random, h_2 params) {
        this.a = random;
        this.c = params;
    }
}
