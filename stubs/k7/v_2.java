// Stand-in for an image library's decoded resource (obfuscated k7.v_2); no member is called.
package k7;

public interface v_2 {
}
