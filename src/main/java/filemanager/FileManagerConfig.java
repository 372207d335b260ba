package filemanager;

import java.io.Serializable;

/** Data model. */
public class FileManagerConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    public String mimeType;
    /** 0 opens a file, 1 picks a folder, 2 creates a file. */
    public int showMode;

    public String getMimeType() {
        return mimeType;
    }

    public int getShowMode() {
        return showMode;
    }
}
