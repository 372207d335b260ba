// Stand-in for a Sentry internal (io.sentry.protocol.e_2, the device context): o memory size, p free memory,
// s storage size, t free storage, in bytes (null when unknown).
package io.sentry.protocol;

public class e_2 {
    public Long o;
    public Long p;
    public Long s;
    public Long t;
}
