// Stand-in for an obfuscated library class (gc.c) whose nested listener gc.c.b the app's merged
// dispatcher j0_2 implements: b's one method c() runs when the source it listens to is done
// (j0_2 reveals a preview card's content there). Only the listener the app names.
package gc;

public final class c_2 {

    private c_2() {
    }

    /** Told once its source is done. */
    public interface b_2 {
        void c();
    }
}
