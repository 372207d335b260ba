package app.state;

import java.io.Serializable;

/** The server's answer to a report sent from a details screen. */
public class MovieDetailState implements Serializable {
    private static final long serialVersionUID = 1L;
}
