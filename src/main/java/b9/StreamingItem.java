package b9;

import java.io.Serializable;

/** A live channel as the local watchlist stores it. */
public class StreamingItem implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The channel's id, the key of its watchlist row. */
    public String id;

    /** The channel's name, the title of its watchlist row. */
    public String name;

    public String getId() {
        return id;
    }
}
