package videos;

import app.links.StreamLink;

/** A title's video: the {@link app.links.StreamLink} record under the name these screens use. */
public class MediaVideo extends StreamLink {

}
