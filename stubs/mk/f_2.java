// Stand-in for a Kotlin reflection descriptor (obfuscated mk.f_2); no member is called.
package mk;

public interface f_2 {
}
