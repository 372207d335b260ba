// Stand-in for the Compose runtime's SkippableUpdater, under its obfuscated name: wraps the
// composer that later updates run on.
package j0;

public final class p2_2<T> {

    public final i_2 composer;

    public p2_2(i_2 composer) {
        this.composer = composer;
    }
}
