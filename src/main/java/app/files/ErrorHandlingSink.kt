package app.files

import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.EOFException
import java.io.IOException

/**
 * A sink that catches IOExceptions from the delegate, reports the first one
 * to onError and afterwards ignores flush and close and skips written data.
 */

class ErrorHandlingSink(
    delegate: Sink,
    @JvmField val onError: (IOException) -> Unit
) : ForwardingSink(delegate) {

    @JvmField
    var failed: Boolean = false

    @Throws(EOFException::class)
    override fun write(source: Buffer, byteCount: Long) {
        if (failed) {
            // After a failure the bytes are still consumed from source, so callers see the write
            // as done.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            // Set before onError runs, so later calls are ignored even if onError throws.
            failed = true
            onError.invoke(e)
        }
    }

    override fun flush() {
        if (failed) return
        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            onError.invoke(e)
        }
    }

    override fun close() {
        // Once failed, close never reaches the delegate.
        if (failed) return
        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onError.invoke(e)
        }
    }
}
