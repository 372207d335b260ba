// Stand-in for an image library's resource transcoder (obfuscated w7.c_2): b(resource, options)
// turns one decoded resource into another.
package w7;

public interface c_2 {
    k7.v_2 b(k7.v_2 resource, i7.g_2 options);
}
