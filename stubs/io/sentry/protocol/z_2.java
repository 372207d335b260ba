// Stand-in for a Sentry internal (io.sentry.protocol.z_2, the app context): `e` is the app identifier.
package io.sentry.protocol;

public class z_2 {
    public String e;
}
