/*
 * Holds one count, read through getCount; serializable so it can be passed along.
 */
package app.subscription;

import java.io.Serializable;

/** Data model. */
public class CountResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    public int count;

    public int getCount() {
        return count;
    }
}
