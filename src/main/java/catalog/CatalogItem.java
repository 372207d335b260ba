/*
 * A serializable holder of one catalog item's id, read back through getItemId.
 */
package catalog;

import java.io.Serializable;

/** Data model. */
public class CatalogItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String itemId;

    public String getItemId() {
        return itemId;
    }
}
