// Stand-in for a bundled BouncyCastle copy's DHKeyGenerationParameters, under its obfuscated name:
// bcprov's, with a the random source and c the group.
package vp;

import java.security.SecureRandom;

import org.bouncycastle.crypto.params.DHKeyGenerationParameters;

public final class d_2 extends DHKeyGenerationParameters {

    public final SecureRandom a;
    public final h_2 c;

    public d_2(SecureRandom random, h_2 params) {
        super(random, params);
        this.a = random;
        this.c = params;
    }
}
