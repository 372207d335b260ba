// Stand-in for Okio 3's Path under its obfuscated name c0_2 (the served Okio is 1.x, which has no
// Path): a file path and its parent (h).
package ao;

import java.io.File;

public final class c0_2 {

    public final File file;

    public c0_2(File file) {
        this.file = file;
    }

    /** The parent path, or null at the root. */
    public c0_2 h() {
        File parent = file.getParentFile();
        return parent == null ? null : new c0_2(parent);
    }

    @Override
    public String toString() {
        return file.getPath();
    }
}
