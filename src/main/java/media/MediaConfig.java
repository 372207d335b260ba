package media;

import java.io.Serializable;

/** Data model. */
public class MediaConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The playback mode the Appnext video-ended callback reads. */
    public static final class Playback {
        public static int mode;
    }
}
