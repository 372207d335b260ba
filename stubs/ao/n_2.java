// Stand-in for Okio 3's ForwardingFileSystem under its obfuscated name n_2: every call goes to the
// delegate (field b).
package ao;

import java.io.IOException;

import okio.Sink;

public class n_2 extends w_2 {

    /** The delegate file system. */
    public final w_2 b;

    public n_2(w_2 delegate) {
        this.b = delegate;
    }

    @Override
    public boolean e(c0_2 path) throws IOException {
        return b.e(path);
    }

    @Override
    public void c(c0_2 dir) throws IOException {
        b.c(dir);
    }

    @Override
    public Sink j(c0_2 file) throws IOException {
        return b.j(file);
    }
}
