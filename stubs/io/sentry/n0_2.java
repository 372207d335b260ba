// Stand-in for a Sentry internal (io.sentry.n0_2, the object writer): r = name, s = value.
package io.sentry;

import java.io.IOException;

public interface n0_2 {
    n0_2 r(String name) throws IOException;

    n0_2 s(y_2 logger, Object value) throws IOException;
}
