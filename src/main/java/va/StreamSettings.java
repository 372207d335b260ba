/*
 * Serializable holder of the user agent that a stream request carries.
 */
package va;

import java.io.Serializable;

/** Data model. */
public class StreamSettings implements Serializable {
    private static final long serialVersionUID = 1L;

    public String userAgent;

    public String getUserAgent() {
        return userAgent;
    }
}
