package genres;

import java.io.Serializable;

/** Data model. */
public class Genre implements Serializable {
    private static final long serialVersionUID = 1L;

    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The name, as the player's genre spinner shows it. */
    @Override
    public String toString() {
        return name;
    }
}
