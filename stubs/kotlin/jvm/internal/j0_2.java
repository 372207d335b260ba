// Stand-in for androidx.transition's ViewUtilsBase (package-private there) under the obfuscated
// name j0_2 the app's ViewAlphaHelper extends: the base of the per-API view helpers; the alpha
// members are the subclass's own.
package kotlin.jvm.internal;

public class j0_2 {
}
