package downloads;

import java.io.Serializable;

/** One row of the downloads list, handed to its popup menu. */
public class DownloadEntry implements Serializable {
    private static final long serialVersionUID = 1L;
}
