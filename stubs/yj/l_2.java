// Stand-in for a Kotlin reflection lookup (obfuscated yj.l_2): f(classDescriptor) finds what
// belongs to that class, or null.
package yj;

public interface l_2 {
    mk.f_2 f(zj.e_2 classDescriptor);
}
