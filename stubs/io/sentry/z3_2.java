// Stand-in for a Sentry internal (io.sentry.z3_2, a value list on an event): `a` holds the values.
package io.sentry;

import java.util.List;

public class z3_2<T> {
    public final List<T> a;

    public z3_2(List<T> values) {
        this.a = values;
    }
}
