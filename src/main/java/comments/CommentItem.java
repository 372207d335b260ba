/*
 * Holds one comment as the server sends it: its id, author id, text and author name, with getters.
 * CommentsAdapter matches userId against the signed-in user.
 */
package comments;

import java.io.Serializable;

/** Data model. */
public class CommentItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String userId;
    /** The comment's text. */
    public String comment;
    /** The author's name. */
    public String userName;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getComment() {
        return comment;
    }

    public String getUserName() {
        return userName;
    }
}
