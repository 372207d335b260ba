// Stand-in for a bundled BouncyCastle copy's XMSSUtil, under its obfuscated name: c(arrays) is a
// deep copy of a two-dimensional byte array.
package er;

public final class y_2 {

    private y_2() {}

    public static byte[][] c(byte[][] arrays) {
        byte[][] copy = new byte[arrays.length][];
        for (int i = 0; i < arrays.length; i++) {
            copy[i] = arrays[i].clone();
        }
        return copy;
    }
}
