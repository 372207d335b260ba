// Stand-in for a Sentry internal (io.sentry.protocol.w_2, a stack trace): c its frames.
package io.sentry.protocol;

import java.util.List;

public class w_2 {
    public List<v_2> c;
}
