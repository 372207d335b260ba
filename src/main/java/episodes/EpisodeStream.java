package episodes;

import r9.VideoSource;

/** A playable stream of an episode: the {@link app.links.StreamLink} record under the name these screens use. */
public class EpisodeStream extends VideoSource {

}
