package selection;

import java.io.Serializable;

/** One choice of a selection list, handed to the list's click listener. */
public class SelectionItem implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The text the selection list shows for this choice. */
    public String label;

    public String getLabel() {
        return label;
    }
}
