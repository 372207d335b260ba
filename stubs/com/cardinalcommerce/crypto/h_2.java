// Stand-in for Cardinal Commerce's bundled BouncyCastle copy (AsymmetricCipherKeyPair), under its
// obfuscated name: a public key and its private key.
package com.cardinalcommerce.crypto;

public final class h_2 {

    public final Object a;
    public final Object b;

    public h_2(Object publicKey, Object privateKey) {
        this.a = publicKey;
        this.b = privateKey;
    }
}
