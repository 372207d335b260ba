// Stand-in for a Sentry internal (io.sentry.protocol.v_2, a stack frame): e module, k package.
package io.sentry.protocol;

public class v_2 {
    public String e;
    public String k;
}
