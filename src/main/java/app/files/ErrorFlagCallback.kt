package app.files

import java.io.IOException
import app.files.e_2

class ErrorFlagCallback(@JvmField val owner: e_2) : (IOException) -> Unit {
    override fun invoke(it: IOException) {
        // Read only for its class-initialization side effect.
        Unit
        // Only sets the owner's flag; the exception itself is dropped.
        owner.o = true
    }
}
