/*
 * Extends the n_2 wrapper so that opening a sink through j first creates the file's missing
 * ancestor directories.
 */
package app.files

import ao.c0_2
import ao.n_2
import ao.w_2
import okio.Sink

class DirCreatingFileSystem(delegate: w_2) : n_2(delegate) {

    // Creates the missing parent directories on the delegate before opening the sink.
    override fun j(file: c0_2): Sink {
        val parentDir = file.h()
        if (parentDir != null) {
            val createList = ArrayDeque<c0_2>()
            var parent: c0_2? = parentDir
            while (parent != null && !e(parent)) {
                // Prepending keeps the outermost first: for a/b/c/f where e is true only for a,
                // b.c gets a/b and then a/b/c.
                createList.addFirst(parent)
                parent = parent.h()
            }
            for (dir in createList) {
                b.c(dir)
            }
        }
        return b.j(file)
    }
}
