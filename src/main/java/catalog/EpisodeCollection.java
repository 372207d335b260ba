/*
 * A serializable holder of an episode list, returned as-is by getEpisodes and null until set.
 */
package catalog;

import app.episodes.Episode;
import java.io.Serializable;
import java.util.List;

/** Data model. */
public class EpisodeCollection implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<Episode> episodes;

    public List<Episode> getEpisodes() {
        return episodes;
    }
}
