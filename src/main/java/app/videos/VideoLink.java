/*
 * Serializable holder of one link string, returned as stored by getLink.
 */
package app.videos;

import java.io.Serializable;

/** Data model. */
public class VideoLink implements Serializable {
    private static final long serialVersionUID = 1L;

    public String link;

    public String getLink() {
        return link;
    }
}
