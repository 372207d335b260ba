// Stand-in for a bundled BouncyCastle copy's DHKeyGeneratorHelper, under its obfuscated name:
// a(random, group) draws a private exponent for the group through bcprov's Diffie-Hellman key
// pair generator.
package pp;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.generators.DHBasicKeyPairGenerator;
import org.bouncycastle.crypto.params.DHKeyGenerationParameters;
import org.bouncycastle.crypto.params.DHPrivateKeyParameters;

import vp.h_2;

public final class d_2 {

    public static final BigInteger a = BigInteger.valueOf(2);

    private d_2() {}

    public static BigInteger a(SecureRandom random, h_2 params) {
        DHBasicKeyPairGenerator generator = new DHBasicKeyPairGenerator();
        generator.init(new DHKeyGenerationParameters(random, params));
        return ((DHPrivateKeyParameters) generator.generateKeyPair().getPrivate()).getX();
    }
}
