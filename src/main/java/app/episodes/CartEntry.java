package app.episodes;

import app.videos.MediaStream;

/** One playable link of an episode: the {@link app.links.StreamLink} record under the name these screens use. */
public class CartEntry extends MediaStream {

}
