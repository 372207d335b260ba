// Stand-in for a Sentry internal (io.sentry.protocol.p_2, an exception): e module, g stack trace.
package io.sentry.protocol;

public class p_2 {
    public String e;
    public w_2 g;
}
