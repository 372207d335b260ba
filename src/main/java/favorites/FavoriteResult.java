/*
 * A serializable holder for one status string, read back through getStatus.
 */
package favorites;

import java.io.Serializable;

/** Data model. */
public class FavoriteResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public String status;

    public String getStatus() {
        return status;
    }
}
