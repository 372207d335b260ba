package r9;

import entities.EpisodeVideo;

/** An episode's video source: the {@link app.links.StreamLink} record under the name these screens use. */
public class VideoSource extends EpisodeVideo {

}
