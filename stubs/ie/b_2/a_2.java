// Stand-in for a settings-item library's change listener (obfuscated ie.b_2.a_2): told of one
// item at a time.
package ie.b_2;

public interface a_2 {
    void d(b_3 item);
}
