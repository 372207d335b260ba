// Stand-in for a bundled BouncyCastle copy's WOTS+ parameters (XMSS), under its obfuscated name:
// a the length in bytes of one key element, c the number of elements.
package er;

public final class m_2 {

    public final int a;
    public final int c;

    public m_2(int elementLength, int elementCount) {
        this.a = elementLength;
        this.c = elementCount;
    }
}
