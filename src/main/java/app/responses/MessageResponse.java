package app.responses;

import java.io.Serializable;

/** The server's answer to an action that returns no data (logout, deletions, settings, messages). */
public class MessageResponse implements Serializable {
    private static final long serialVersionUID = 1L;
}
