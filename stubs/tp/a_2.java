// Stand-in for BouncyCastle's GCM multiplier (obfuscated tp.a_2): c(H) is init(H), e(x) is
// multiplyH(x).
package tp;

public interface a_2 {
    void c(long[] h);

    void e(long[] x);
}
