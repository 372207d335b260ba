package seasons;

import app.groups.MediaGroup;

/** One season of a serie or anime; its episodes are {@link MediaGroup#getEpisodes()}. */
public class Season extends MediaGroup {

}
