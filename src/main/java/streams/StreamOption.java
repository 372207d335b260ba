package streams;

import links.Link;

/** One playable stream the link resolver found (its url, quality and label), as the stream pickers list it; a {@link links.Link} with the link and title it was found under. */
public class StreamOption extends Link {
    public String link;
    public String title;

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
