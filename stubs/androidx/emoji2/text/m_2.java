// Stand-in for emoji2's internal metadata list, under its obfuscated name: the font's emoji
// metadata, read from its buffer.
package androidx.emoji2.text;

import java.nio.ByteBuffer;

public final class m_2 {

    public final ByteBuffer buffer;

    private m_2(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public static m_2 a(ByteBuffer buffer) {
        return new m_2(buffer.asReadOnlyBuffer());
    }
}
