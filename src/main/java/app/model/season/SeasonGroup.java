/*
 * Holds a serializable list of seasons, typed as plain objects, exposed through its getter.
 */
package app.model.season;

import java.io.Serializable;
import java.util.List;

/** Data model. */
public class SeasonGroup implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<Object> seasons;

    public List<Object> getSeasons() {
        return seasons;
    }
}
