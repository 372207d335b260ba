// Stand-in for Kotlin reflection's graph walk (obfuscated yl.b_2): c_2 gives a node's neighbours.
package yl;

public final class b_2 {

    private b_2() {
    }

    public interface c_2 {
        Iterable<mk.f_2> d(Object node);
    }
}
