package actions;

import java.io.Serializable;

/** Data model. */
public class ActionItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String episodeId;
    public String id;
    public String link;

    public String getEpisodeId() {
        return episodeId;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }
}
