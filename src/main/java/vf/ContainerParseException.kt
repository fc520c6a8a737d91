package vf

import java.io.IOException

/** A media container whose data is malformed or not supported. */
class ContainerParseException(message: String?, cause: Throwable?) : IOException(message, cause) {
    companion object {
        @JvmStatic
        fun create(cause: Throwable?, message: String?) = ContainerParseException(message, cause)
    }
}
