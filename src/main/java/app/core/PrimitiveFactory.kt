package app.core

import app.media.util.MediaUtils
import java.security.GeneralSecurityException

/** Makes a primitive from a key. */
interface PrimitiveFactory {
    @Throws(GeneralSecurityException::class)
    fun createPrimitive(mediaUtils: MediaUtils): Any
}
