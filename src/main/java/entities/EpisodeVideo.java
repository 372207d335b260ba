package entities;

import app.episodes.CartEntry;

/** An episode's video: the {@link app.links.StreamLink} record under the name these screens use. */
public class EpisodeVideo extends CartEntry {

}
