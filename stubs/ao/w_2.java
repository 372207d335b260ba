// Stand-in for Okio 3's FileSystem under its obfuscated name w_2 (the served Okio is 1.x, which
// has none), over java.io.File: exists (e), createDirectory (c) and sink (j).
package ao;

import java.io.IOException;

import okio.Okio;
import okio.Sink;

public class w_2 {

    /** Whether the path exists. */
    public boolean e(c0_2 path) throws IOException {
        return path.file.exists();
    }

    /** Creates the directory; fails if it cannot be made. */
    public void c(c0_2 dir) throws IOException {
        if (!dir.file.mkdir() && !dir.file.isDirectory()) {
            throw new IOException("failed to create directory: " + dir);
        }
    }

    /** Opens a sink that writes the file from its start. */
    public Sink j(c0_2 file) throws IOException {
        return Okio.sink(file.file);
    }
}
