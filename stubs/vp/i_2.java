// Stand-in for a bundled BouncyCastle copy's DHPrivateKeyParameters, under its obfuscated name.
package vp;

import java.math.BigInteger;

public final class i_2 {

    public final BigInteger x;
    public final h_2 params;

    public i_2(BigInteger x, h_2 params) {
        this.x = x;
        this.params = params;
    }
}
