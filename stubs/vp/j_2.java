// Stand-in for a bundled BouncyCastle copy's DHPublicKeyParameters, under its obfuscated name.
package vp;

import java.math.BigInteger;

public final class j_2 {

    public final BigInteger y;
    public final h_2 params;

    public j_2(BigInteger y, h_2 params) {
        this.y = y;
        this.params = params;
    }
}
