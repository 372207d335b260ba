// Stand-in for a bundled BouncyCastle copy's DHPrivateKeyParameters, under its obfuscated name:
// bcprov's.
package vp;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.DHPrivateKeyParameters;

public final class i_2 extends DHPrivateKeyParameters {

    public i_2(BigInteger x, h_2 params) {
        super(x, params);
    }
}
