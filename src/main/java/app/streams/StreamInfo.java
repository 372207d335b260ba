package app.streams;

import java.io.Serializable;

/** The stream chosen for a title, handed on with its link to the player. */
public class StreamInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
