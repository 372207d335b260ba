/*
 * One folder entry as FileBrowser lists it: its name and its folder-or-file type.
 */
package files;

import java.io.Serializable;

/** Data model. */
public class FileItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String name;
    public int type;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
