package t9;

import java.io.Serializable;

/** The server's answer to a search or a suggestion sent by the user. */
public class SuggestResult implements Serializable {
    private static final long serialVersionUID = 1L;
}
