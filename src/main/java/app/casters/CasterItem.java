/*
 * A serializable id and name pair, set through public fields and read with getters.
 */
package app.casters;

import java.io.Serializable;

/** Data model. */
public class CasterItem implements Serializable {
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
