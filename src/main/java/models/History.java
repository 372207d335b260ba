/*
 * Serializable history title with an int id, which is 0 when never set, and a title.
 */
package models;

import java.io.Serializable;

/** A title in the watch history. */
public class History implements Serializable {
    private static final long serialVersionUID = 1L;

    public int id;
    public String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
