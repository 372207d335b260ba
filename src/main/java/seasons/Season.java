package seasons;

import actions.ActionItem;
import app.groups.MediaGroup;

/**
 * One season of a serie or anime; its episodes are {@link MediaGroup#getEpisodes()}. As a row of
 * the home's featured seasons it is an {@link ActionItem}: its play button plays its first episode.
 */
public class Season extends MediaGroup implements ActionItem {

    public String link;

    @Override
    public String getLink() {
        return link;
    }

    /** The id of the season's first episode, or null when it has none. */
    @Override
    public String getEpisodeId() {
        return getEpisodes() == null || getEpisodes().isEmpty() ? null : getEpisodes().get(0).getId();
    }
}
