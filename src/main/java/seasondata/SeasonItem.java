/*
 * Serializable holder for one season id, read back through its getter.
 */
package seasondata;

import java.io.Serializable;

/** Data model. */
public class SeasonItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String seasonId;

    public String getSeasonId() {
        return seasonId;
    }
}
