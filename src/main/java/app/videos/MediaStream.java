package app.videos;

import videos.MediaVideo;

/** A title's video stream: the {@link app.links.StreamLink} record under the name these screens use. */
public class MediaStream extends MediaVideo {

}
