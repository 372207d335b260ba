// Stand-in for an image library's decode options (obfuscated i7.g_2); no member is called.
package i7;

public final class g_2 {
}
