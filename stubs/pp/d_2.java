// Stand-in for a bundled BouncyCastle copy's DHKeyGeneratorHelper, under its obfuscated name:
// a(random, group) draws a private exponent in [2, p - 2].
package pp;

import java.math.BigInteger;
import java.security.SecureRandom;

import vp.h_2;

public final class d_2 {

    public static final BigInteger a = BigInteger.valueOf(2);

    private d_2() {}

    public static BigInteger a(SecureRandom random, h_2 params) {
        BigInteger max = params.d.subtract(a);
        BigInteger x;
        do {
            x = new BigInteger(params.d.bitLength(), random);
        } while (x.compareTo(a) < 0 || x.compareTo(max) > 0);
        return x;
    }
}
