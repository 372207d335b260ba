/*
 * Serializable record of a series' id, name and poster path, filled through public fields and read
 * through getters.
 */
package series;

import java.io.Serializable;

/** Data model. */
public class SeriesItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public int id;
    public String name;
    public String posterPath;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPosterPath() {
        return posterPath;
    }
}
