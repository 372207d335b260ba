/*
 * Serializable genre entry that keeps both its id and its name as text, returned by the getters
 * unchanged.
 */
package genres;

import java.io.Serializable;

/** Data model. */
public class GenreItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
