// Stand-in for a library's per-class settings value (wi.a), under its obfuscated name: what the
// app's holder registers against a class.
package wi;

public final class a_2 {
}
