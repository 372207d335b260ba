// Stand-in for a crypto library's encodable key (obfuscated or.d_2).
package or;

public interface d_2 {
    byte[] getEncoded();
}
