// Stand-in for a BouncyCastle internal (org.bouncycastle.crypto.b_2, a key pair generator): a() makes a key pair.
// Callers return different key-pair types from it, so the result is typed Object.
package org.bouncycastle.crypto;

public interface b_2 {
    Object a();
}
