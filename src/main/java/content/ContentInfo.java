/*
 * Holds a piece of content's link, title and type as plain serializable fields, with a getter for
 * each.
 */
package content;

import java.io.Serializable;

/** Data model. */
public class ContentInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String link;
    public String title;
    public String type;

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
