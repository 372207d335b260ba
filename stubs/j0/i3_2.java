// Stand-in for the Compose runtime's Updater, under its obfuscated name: b(composer, value, setter)
// sets value on the composer's current node through setter.
package j0;

public final class i3_2 {

    private i3_2() {}

    public static void b(i_2 composer, Object value, Object setter) {
        composer.applied.add(value);
    }
}
