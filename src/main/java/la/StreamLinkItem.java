/*
 * Serializable holder of one stream url, read through getUrl or the public field.
 */
package la;

import java.io.Serializable;

/** Data model. */
public class StreamLinkItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String url;

    public String getUrl() {
        return url;
    }
}
