package items;

import java.io.Serializable;

/** An item checked by the merged predicate (present or not). */
public class Item implements Serializable {
    private static final long serialVersionUID = 1L;
}
