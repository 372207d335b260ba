package ratings;

import java.io.Serializable;

/** The server's answer to a rating sent for a title. */
public class RatingResponse implements Serializable {
    private static final long serialVersionUID = 1L;
}
