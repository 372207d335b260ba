// Stand-in for a Sentry internal (io.sentry.i2_2, an event): d contexts, g tags, k app, q extra, v exceptions.
package io.sentry;

import io.sentry.protocol.c_2;
import io.sentry.protocol.p_2;
import io.sentry.protocol.z_2;
import java.util.Map;

public class i2_2 {
    public final c_2 d = new c_2();
    public Map<String, String> g;
    public z_2 k;
    public Map<String, Object> q;
    public z3_2<p_2> v;
}
