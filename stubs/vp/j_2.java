// Stand-in for a bundled BouncyCastle copy's DHPublicKeyParameters, under its obfuscated name:
// bcprov's, which checks the value against the group.
package vp;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.DHPublicKeyParameters;

public final class j_2 extends DHPublicKeyParameters {

    public j_2(BigInteger y, h_2 params) {
        super(y, params);
    }
}
