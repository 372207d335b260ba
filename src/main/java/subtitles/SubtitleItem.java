/*
 * Serializable record of one subtitle track: its format, language, type number and URL, each read
 * through a plain getter.
 */
package subtitles;

import java.io.Serializable;

/** Data model. */
public class SubtitleItem implements Serializable {
    /**
     * A fixed id keeps stored forms readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    public String format;
    public String language;
    public int type;
    public String url;

    public String getFormat() {
        return format;
    }

    public String getLanguage() {
        return language;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
