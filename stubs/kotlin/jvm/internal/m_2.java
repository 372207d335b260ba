// Stand-in for a Kotlin runtime helper under its obfuscated name: R(n) is a new hash map sized
// for n entries.
package kotlin.jvm.internal;

import java.util.HashMap;

public final class m_2 {

    private m_2() {}

    public static HashMap<Object, Object> R(int expectedSize) {
        return new HashMap<>(Math.max(16, (int) (expectedSize / 0.75f) + 1));
    }
}
