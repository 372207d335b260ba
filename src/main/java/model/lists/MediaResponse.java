package model.lists;

import java.io.Serializable;

/** Data model. */
public class MediaResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    public String items;

    public String getItems() {
        return items;
    }
}
