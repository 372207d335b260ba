// Stand-in for a bundled BouncyCastle copy's X25519 private key parameters, under its obfuscated
// name: 32 key bytes.
package vp;

public final class p1_2 {

    public final byte[] a;

    public p1_2(byte[] key) {
        this.a = key;
    }
}
