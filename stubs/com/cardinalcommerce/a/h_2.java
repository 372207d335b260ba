// Stand-in for Cardinal Commerce's bundled BouncyCastle copy (a key pair with its generator),
// under its obfuscated name.
package com.cardinalcommerce.a;

public final class h_2 {

    public final Object a;
    public final Object b;

    public h_2(Object key, Object generator) {
        this.a = key;
        this.b = generator;
    }
}
