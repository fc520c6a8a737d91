package app.media.util

/** The log helper under the name Java callers use: [CoroutineIntrinsics.log] with a finished message. */
object LogHelper {
    @JvmStatic
    fun write(tag: String?, error: Boolean, message: String) = CoroutineIntrinsics.log(tag, error, message)
}
