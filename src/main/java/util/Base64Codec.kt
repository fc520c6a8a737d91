package util

import android.util.Base64

/** Base64 decoding that answers null for text that is not base64. */
object Base64Codec {
    @JvmStatic
    fun decode(flags: Int, data: String): ByteArray? = try {
        Base64.decode(data, flags)
    } catch (e: IllegalArgumentException) {
        null
    }
}
