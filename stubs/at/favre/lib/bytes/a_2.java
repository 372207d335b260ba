// Stand-in for an internal of the Bytes library (at.favre.lib.bytes.a_2, its Bytes type under the obfuscated names
// the app calls): s = from(charset, chars), X = from(byte[]) copy, a0 = wrap, t = mutable view, B0 = secure wipe.
package at.favre.lib.bytes;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;

public class a_2 {
    public final byte[] c;

    a_2(byte[] bytes) {
        this.c = bytes;
    }

    public static a_2 s(Charset charset, char[] chars) {
        ByteBuffer buffer = charset.encode(CharBuffer.wrap(chars));
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return new a_2(bytes);
    }

    public static a_2 X(byte[] bytes) {
        return new a_2(bytes.clone());
    }

    // A null array wraps as empty.
    public static a_2 a0(byte[] bytes) {
        return new a_2(bytes == null ? new byte[0] : bytes);
    }

    public a_2 t() {
        return this;
    }

    public void B0() {
        Arrays.fill(c, (byte) 0);
    }
}
