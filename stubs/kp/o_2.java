// Stand-in for a library's int operation (kp.o), under its obfuscated name: k(value, extra)
// combines the two; the default adds them.
package kp;

public class o_2 {

    public int k(int value, int extra) {
        return value + extra;
    }
}
